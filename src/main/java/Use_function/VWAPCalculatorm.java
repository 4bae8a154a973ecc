/*
 * Computes a cumulative volume-weighted average close price for each day and backtests an all-in
 * crossover strategy against it. The strategy buys when the close moves from below to above that
 * day's VWAP and sells when it moves from above to below. main pairs the arrays into data points,
 * calculateVWAP returns one value per point, and backtest reads both lists by index. backtest
 * tracks cash, fractional shares and portfolio value, then returns total return, maximum drawdown
 * and Sharpe ratio as strings. main does not call the min/max and normalization helpers.
 */
package Use_function;

import java.util.ArrayList;
import java.util.List;

public class VWAPCalculatorm {

    // 数据点：包含收盘价和成交量
    static class DataPoint {
        double closePrice;
        double volume;

        DataPoint(double closePrice, double volume) {
            this.closePrice = closePrice;
            this.volume = volume;
        }

        public double getClosePrice() {
            return closePrice;
        }

        public double getVolume() {
            return volume;
        }
    }

    // 计算VWAP（成交量加权平均价格）
    public static List<Double> calculateVWAP(List<DataPoint> data) {
        List<Double> vwap = new ArrayList<>();
        double cumulativePriceVolume = 0;  // 累计的"价格*成交量"
        double cumulativeVolume = 0;       // 累计的成交量

        for (int i = 0; i < data.size(); i++) {
            DataPoint currentData = data.get(i);

            // 累加价格与成交量
            cumulativePriceVolume += currentData.closePrice * currentData.volume;
            cumulativeVolume += currentData.volume;

            // 计算当前的VWAP
            double vwapValue = cumulativePriceVolume / cumulativeVolume;
            vwap.add(vwapValue);

            System.out.println("VWAP at index " + i + ": " + vwapValue);
        }
        return vwap;
    }

    // 计算总回报
    public static double calculateTotalReturn(List<Double> returns) {
        // Each return is already measured from the initial cash, so the last one is the total.
        return returns.isEmpty() ? 0 : returns.get(returns.size() - 1);
    }

    // 计算最大回撤
    public static double calculateMaxDrawdown(List<Double> portfolio) {
        double maxDrawdown = 0;
        // Needs a non-empty list. backtest adds one entry per day from index 1, so it needs at
        // least two data points here. A peak of 11000 followed by 9900 gives 0.1.
        double peak = portfolio.get(0);

        for (double value : portfolio) {
            peak = Math.max(peak, value);
            double drawdown = (peak - value) / peak;
            maxDrawdown = Math.max(maxDrawdown, drawdown);
        }

        return maxDrawdown;
    }

    // 计算夏普比率
    public static double calculateSharpeRatio(List<Double> returns, double riskFreeRate) {
        double meanReturn = 0;
        for (double r : returns) {
            meanReturn += r;
        }
        // An empty returns list divides 0 by 0, giving NaN.
        meanReturn /= returns.size();

        double variance = 0;
        for (double r : returns) {
            variance += Math.pow(r - meanReturn, 2);
        }
        variance /= returns.size();
        double stdDev = Math.sqrt(variance);

        // The returns are cumulative from initial cash, and the rate is subtracted from their mean
        // as is. Equal returns give stdDev 0, so the ratio becomes infinite or NaN.
        return (meanReturn - riskFreeRate) / stdDev;
    }

    // 获取价量数组中的最小值（收盘价/成交量）
    public static double getMinValue(List<DataPoint> data, boolean isClosePrice) {
        // Seeding from the first element makes an empty list throw IndexOutOfBoundsException. The
        // flag selects close price when true and volume when false.
        double minValue = isClosePrice ? data.get(0).getClosePrice() : data.get(0).getVolume();
        for (DataPoint dp : data) {
            double value = isClosePrice ? dp.getClosePrice() : dp.getVolume();
            minValue = Math.min(minValue, value);
        }
        return minValue;
    }

    // 获取价量数组中的最大值（收盘价/成交量）
    public static double getMaxValue(List<DataPoint> data, boolean isClosePrice) {
        // Works like getMinValue but with Math.max, and has the same non-empty requirement.
        double maxValue = isClosePrice ? data.get(0).getClosePrice() : data.get(0).getVolume();
        for (DataPoint dp : data) {
            double value = isClosePrice ? dp.getClosePrice() : dp.getVolume();
            maxValue = Math.max(maxValue, value);
        }
        return maxValue;
    }

    // 最小-最大归一化（正规化）
    public static List<DataPoint> minMaxNormalize(List<DataPoint> data) {
        // Close and volume are each scaled against their own range. The results are stored back
        // into DataPoint fields, so closePrice then holds a 0–1 value, or NaN when that range is
        // zero.
        double minClose = getMinValue(data, true);
        double maxClose = getMaxValue(data, true);
        double minVolume = getMinValue(data, false);
        double maxVolume = getMaxValue(data, false);

        List<DataPoint> normalizedData = new ArrayList<>();
        for (DataPoint dp : data) {
            double normalizedClose = (dp.getClosePrice() - minClose) / (maxClose - minClose);
            double normalizedVolume = (dp.getVolume() - minVolume) / (maxVolume - minVolume);
            normalizedData.add(new DataPoint(normalizedClose, normalizedVolume));
        }
        return normalizedData;
    }

    // 最小-最大反正规化
    public static List<DataPoint> minMaxDenormalize(List<DataPoint> normalizedData, double minClose, double maxClose, double minVolume, double maxVolume) {
        List<DataPoint> denormalizedData = new ArrayList<>();
        for (DataPoint dp : normalizedData) {
            // This needs the four extremes of the unscaled list, for example from getMinValue and
            // getMaxValue. With closes spanning 10–30, 0.5 maps back to 20.
            double denormalizedClose = dp.getClosePrice() * (maxClose - minClose) + minClose;
            double denormalizedVolume = dp.getVolume() * (maxVolume - minVolume) + minVolume;
            denormalizedData.add(new DataPoint(denormalizedClose, denormalizedVolume));
        }
        return denormalizedData;
    }

    // 策略回测逻辑
    public static String[] backtest(List<DataPoint> data, List<Double> vwap) {
        List<Double> returns = new ArrayList<>();
        List<Double> portfolioValue = new ArrayList<>();
        double initialCash = 10000; // 初始资金
        double currentCash = initialCash;
        boolean holding = false; // 是否持有股票
        double amountHeld = 0;

        for (int i = 1; i < data.size(); i++) {
            DataPoint currentData = data.get(i);
            DataPoint prevData = data.get(i - 1);

            // VWAP 策略：价格上穿VWAP时买入，价格下穿VWAP时卖出
            Double currentVWAP = vwap.get(i);
            if (currentVWAP != null) {
                // A buy needs a strict cross of the current day's VWAP. Example: with VWAP 17.5,
                // closes 15 then 20 buy at 20.
                if (!holding && prevData.getClosePrice() < currentVWAP && currentData.getClosePrice() > currentVWAP) {
                    // 买入
                    amountHeld = currentCash / currentData.getClosePrice();
                    currentCash = 0; // 全仓买入
                    holding = true;
                    System.out.println("Buying at price: " + currentData.getClosePrice());
                } else if (holding && prevData.getClosePrice() > currentVWAP && currentData.getClosePrice() < currentVWAP) {
                    // 卖出
                    currentCash = amountHeld * currentData.getClosePrice();
                    amountHeld = 0;
                    holding = false;
                    System.out.println("Selling at price: " + currentData.getClosePrice());
                }
            }

            // 计算策略的当前资金
            double portfolioValueNow = currentCash + (holding ? amountHeld * currentData.getClosePrice() : 0);
            // No initial-cash entry is seeded, so drawdown is measured from day 1's value onward.
            portfolioValue.add(portfolioValueNow);

            // 计算回报率
            if (i > 0) {
                // Every loop day, day 1 included, adds a return that is cumulative against initial
                // cash: 10500 gives 0.05.
                double returnPercentage = (portfolioValueNow - initialCash) / initialCash;
                returns.add(returnPercentage);
                System.out.println("Current return: " + returnPercentage);
            }
        }

        // 计算最终的回报指标
        double totalReturn = calculateTotalReturn(returns);
        double maxDrawdown = calculateMaxDrawdown(portfolioValue);
        double sharpeRatio = calculateSharpeRatio(returns, 0.02); // 2%无风险利率
        String[] fileSUM = new String[3];

        // The order is total return, drawdown, then Sharpe ratio, each as Double.toString text.
        fileSUM[0] = ""+totalReturn;
        fileSUM[1] = ""+maxDrawdown;
        fileSUM[2] = ""+sharpeRatio;
        System.out.println("總回報: " + totalReturn);
        System.out.println("最大回撤: " + maxDrawdown);
        System.out.println("夏普比率: " + sharpeRatio);

        return fileSUM;
    }

    /**
     * x and y are paired by index; y must be at least as long as x. VWAP and trades use the prices
     * and volumes as given.
     */
    public static String[] main(double[] x,double[] y) {

        // 由输入数组构建每个交易日的收盘价和成交量
        List<DataPoint> data = new ArrayList<>();
        for (int i = 0; i < x.length; i++) {
            data.add(new DataPoint(x[i], y[i]));
        }

        // 计算VWAP值
        List<Double> vwap = calculateVWAP(data);

        // 回测交易策略
        String[] strats = backtest(data, vwap);

        return strats;
    }
}
