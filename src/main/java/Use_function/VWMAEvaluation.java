/*
 * Builds a volume-weighted moving average of closing prices and backtests a long-only rule on it.
 * All cash goes into the asset when the average rises from one bar to the next, and the whole
 * position is sold when it falls. main pairs the price and volume arrays into points,
 * calculateVWMA yields one average per point, and backtest walks the bars, marking the portfolio
 * at each close. The value and return series from that walk feed the total-return, drawdown and
 * Sharpe helpers, and their three numbers come back as strings.
 */
package Use_function;

import java.util.ArrayList;
import java.util.List;

public class VWMAEvaluation {

    static class DataPoint {
        double closePrice;
        double volume;

        DataPoint(double closePrice, double volume) {
            this.closePrice = closePrice;
            this.volume = volume;
        }
    }
    /**
     * Index i averages the closes of the time points ending at i, weighted by their volumes. The
     * first time-1 slots hold 0.0 so the list lines up with data. With time 3, index 2 sums points
     * 2, 1 and 0. A window whose volumes sum to zero divides by zero and yields NaN or infinity.
     */
    public static List<Double> calculateVWMA(List<DataPoint> data, int time) {
        List<Double> vwmaValues = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (i + 1 < time) {
                vwmaValues.add(0.0); // 窗口不足，无法计算，添加 0
            } else {
                double weightedSum = 0.0;
                double volumeSum = 0.0;
                for (int j = i; j > i - time; j--) {
                    weightedSum += data.get(j).closePrice * data.get(j).volume;
                    volumeSum += data.get(j).volume;
                }
                double vwma = weightedSum / volumeSum;
                vwmaValues.add(vwma);
            }
        }
        return vwmaValues;
    }
    /**
     * time must be at least 1 when data is non-empty, since the loop reads vwmaValues at time-1.
     * If data is shorter than time the loop never runs, the value list holds only the starting
     * cash, and the Sharpe ratio comes back NaN.
     */
    public static String[] backtest(List<DataPoint> data, List<Double> vwmaValues, int time) {
        if (vwmaValues.size() == 0) {
            System.out.println("VWMA list is empty. Exiting backtest.");
            return null;
        }

        List<Double> returns = new ArrayList<>();
        List<Double> portfolioValue = new ArrayList<>();
        double initialCash = 10000.0; // 初始资金
        double currentCash = initialCash;
        boolean holding = false;
        double amountHeld = 0.0;
        portfolioValue.add(initialCash);

        for (int i = time - 1; i < data.size(); i++) {
            DataPoint currentData = data.get(i);
            Double currentVWMA = vwmaValues.get(i);

            // The first full window is skipped because its comparison would read the 0.0 padding
            // slot at time-2, or index -1 when time is 1.
            if (i == time - 1) {
                continue;
            }

            // Buying converts all cash into units at the close: 10000 at a price of 100 holds 100
            // units, and selling them later at 110 gives back 11000.
            if (currentVWMA > vwmaValues.get(i - 1) && !holding) {
                amountHeld = currentCash / currentData.closePrice;
                currentCash = 0;
                holding = true;
                System.out.println("Buying at price: " + currentData.closePrice);
            } else if (currentVWMA < vwmaValues.get(i - 1) && holding) {
                currentCash = amountHeld * currentData.closePrice;
                amountHeld = 0;
                holding = false;
                System.out.println("Selling at price: " + currentData.closePrice);
            }

            // Value is marked at the current close whether or not a trade happened, giving one
            // entry per bar after the skipped one.
            double portfolioValueNow = currentCash + (holding ? amountHeld * currentData.closePrice : 0);
            portfolioValue.add(portfolioValueNow);
            if (i > 1) {
                // Each entry is the cumulative return since the start, not the change over one
                // bar, so a value of 11000 gives 0.1.
                double returnPercentage = (portfolioValueNow - initialCash) / initialCash;
                returns.add(returnPercentage);
                System.out.println("Current return: " + returnPercentage);
            }

        }

        double totalReturn = calculateTotalReturn(portfolioValue);
        double maxDrawdown = calculateMaxDrawdown(portfolioValue);
        double sharpeRatio = calculateSharpeRatio(returns, 0.02); // Risk-free rate 2%

        System.out.println("总回报: " + totalReturn);
        System.out.println("最大回撤: " + maxDrawdown);
        System.out.println("夏普比率: " + sharpeRatio);
        String[] Result = new String[3];
        Result[0] = totalReturn + "";
        Result[1] = maxDrawdown + "";
        Result[2] = sharpeRatio + "";
        return Result;
    }

    public static double calculateTotalReturn(List<Double> portfolioValue) {
        // Compares the last value with the first: 10000 to 11000 gives 0.1. An empty list throws
        // from get.
        double totalReturn = (portfolioValue.get(portfolioValue.size() - 1) - portfolioValue.get(0)) / portfolioValue.get(0);
        return totalReturn;
    }

    public static double calculateMaxDrawdown(List<Double> portfolioValue) {
        double maxDrawdown = 0;
        double peak = portfolioValue.get(0);
        // The peak is raised before the drawdown is taken, so a new high gives 0. For 10000,
        // 12000, 9000 the peak is 12000 and the drawdown 0.25.
        for (double value : portfolioValue) {
            peak = Math.max(peak, value);
            double drawdown = (peak - value) / peak;
            maxDrawdown = Math.max(maxDrawdown, drawdown);
        }
        return maxDrawdown;
    }

    public static double calculateSharpeRatio(List<Double> returns, double riskFreeRate) {
        if (returns.size() == 0) return Double.NaN;

        double meanReturn = 0.0;
        for (double r : returns) {
            meanReturn += r;
        }
        meanReturn /= returns.size();

        // Population variance, divided by n. The risk-free rate is subtracted from the mean as
        // given. Identical returns give a zero deviation and an infinite or NaN result.
        double variance = 0.0;
        for (double r : returns) {
            variance += Math.pow(r - meanReturn, 2);
        }
        variance /= returns.size();
        double stdDev = Math.sqrt(variance);
        return (meanReturn - riskFreeRate) / stdDev;
    }
    public static String[] main(double[] closingPricesArray, double[] volumesArray, int time) {
        List<DataPoint> data = new ArrayList<>();
        // volumesArray must be at least as long as closingPricesArray; extra volumes are ignored.
        for (int i = 0; i < closingPricesArray.length; i++) {
            data.add(new DataPoint(closingPricesArray[i], volumesArray[i]));
        }
        List<Double> vwmaValues = calculateVWMA(data, time);
        String[] result = backtest(data, vwmaValues, time);
        if (result != null) {
            System.out.println("回测结果:");
            System.out.println(result[0]);
            System.out.println(result[1]);
            System.out.println(result[2]);
        }
        return result;
    }

}
