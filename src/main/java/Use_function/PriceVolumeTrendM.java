/*
 * Builds a running price-volume trend series from close prices and volumes and backtests an
 * all-in, all-out strategy on it. The strategy buys with all cash when the trend value rises from
 * the previous day and sells everything when it falls. main pairs the arrays into data points, and
 * calculatePVT yields one value per point. backtest walks both lists by the same index, tracking
 * cash, shares and portfolio value, and returns total return, maximum drawdown and Sharpe ratio as
 * strings. main does not call the normalization helpers.
 */
package Use_function;

import java.util.ArrayList;
import java.util.List;

public class PriceVolumeTrendM {

    // 数据点：包含收盘价和成交量
    static class DataPoint {
        double closePrice;
        double volume;

        DataPoint(double closePrice, double volume) {
            this.closePrice = closePrice;
            this.volume = volume;
        }
    }

    // 计算价量趋势
    public static List<Double> calculatePVT(List<DataPoint> data) {
        List<Double> pvtValues = new ArrayList<>();
        double pvt = 0;

        // 第一天的PVT值默认是0
        pvtValues.add(pvt);

        // Adding the 0 first and starting at 1 keeps pvtValues the same length as data, so index i
        // in backtest refers to the same day. An empty data list still yields the single 0.
        for (int i = 1; i < data.size(); i++) {
            DataPoint currentData = data.get(i);
            DataPoint previousData = data.get(i - 1);

            // 计算价格变化比率
            double priceChange = (currentData.closePrice - previousData.closePrice) / previousData.closePrice;
            // Running sum: a move from 10 to 12 with volume 50 adds 0.2 * 50 = 10 to the previous
            // total.
            pvt += priceChange * currentData.volume;

            pvtValues.add(pvt);
        }

        return pvtValues;
    }

    // 策略回测逻辑
    public static String[] backtest(List<DataPoint> data, List<Double> pvtValues) {
        // A list from calculatePVT always holds at least the initial 0, so this null return needs
        // a list built another way.
        if (pvtValues.size() == 0) {
            System.out.println("PVT list is empty. Exiting backtest.");
            return null;
        }

        List<Double> returns = new ArrayList<>();
        List<Double> portfolioValue = new ArrayList<>();
        double initialCash = 10000; // 初始资金
        double currentCash = initialCash;
        boolean holding = false; // 是否持有股票
        double amountHeld = 0;

        portfolioValue.add(initialCash); // 初始资金

        for (int i = 1; i < data.size(); i++) {
            DataPoint currentData = data.get(i);
            // The value is compared with the previous day's. A strict rise while flat buys, a
            // strict fall while holding sells, and an equal value changes nothing.
            Double currentPVT = pvtValues.get(i);

            // 交易规则：PVT上升时买入，PVT下降时卖出
            if (currentPVT > pvtValues.get(i - 1) && !holding) {
                // 买入
                amountHeld = currentCash / currentData.closePrice;
                // amountHeld can be fractional: 10000 cash at price 40 buys 250 shares.
                currentCash = 0; // 全仓买入
                holding = true;
                System.out.println("Buying at price: " + currentData.closePrice);
            } else if (currentPVT < pvtValues.get(i - 1) && holding) {
                // 卖出
                currentCash = amountHeld * currentData.closePrice;
                amountHeld = 0;
                holding = false;
                System.out.println("Selling at price: " + currentData.closePrice);
            }

            // 计算策略的当前资金
            double portfolioValueNow = currentCash + (holding ? amountHeld * currentData.closePrice : 0);
            // portfolioValue gets one entry per day after the seeded initial cash, so
            // calculateMaxDrawdown always finds element 0.
            portfolioValue.add(portfolioValueNow);

            // 计算回报率
            if (i > 1) {
                // Returns are cumulative against initial cash, not day over day: 10500 gives 0.05.
                // The i > 1 check leaves day 1 out of returns, while that day still enters
                // portfolioValue.
                double returnPercentage = (portfolioValueNow - initialCash) / initialCash;
                returns.add(returnPercentage);
                System.out.println("Current return: " + returnPercentage);
            }
        }

        // 计算最终的回报指标
        double totalReturn = calculateTotalReturn(returns);
        double maxDrawdown = calculateMaxDrawdown(portfolioValue);
        // The 0.02 rate is subtracted directly from the mean of these cumulative returns.
        double sharpeRatio = calculateSharpeRatio(returns, 0.02); // 2%无风险利率

        System.out.println("总回报: " + totalReturn);
        System.out.println("最大回撤: " + maxDrawdown);
        System.out.println("夏普比率: " + sharpeRatio);

        String[] fileSUM = new String[3];
        // Concatenation uses Double.toString. The order is total return, drawdown, then Sharpe
        // ratio.
        fileSUM[0] = "" + totalReturn;
        fileSUM[1] = "" + maxDrawdown;
        fileSUM[2] = "" + sharpeRatio;

        return fileSUM;
    }

    // 计算总回报
    public static double calculateTotalReturn(List<Double> returns) {
        // Each return is already measured from the initial cash, so the last one is the total.
        return returns.isEmpty() ? 0 : returns.get(returns.size() - 1);
    }

    // 计算最大回撤
    public static double calculateMaxDrawdown(List<Double> portfolio) {
        double maxDrawdown = 0;
        // Needs a non-empty list. Drawdown is the fall from the highest value seen so far, as a
        // fraction of that peak: 10000, 12000, 9000 gives (12000 - 9000) / 12000 = 0.25.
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
        // An empty list returns NaN. Identical returns give stdDev 0, so the ratio becomes
        // infinite or NaN.
        if (returns.size() == 0) {
            return Double.NaN;
        }

        double meanReturn = 0;
        for (double r : returns) {
            meanReturn += r;
        }
        meanReturn /= returns.size();

        double variance = 0;
        for (double r : returns) {
            variance += Math.pow(r - meanReturn, 2);
        }
        variance /= returns.size();
        double stdDev = Math.sqrt(variance);

        return (meanReturn - riskFreeRate) / stdDev;
    }



    // 最小-最大正规化
    public static double normalize(double value, double min, double max) {
        return (value - min) / (max - min);
    }

    // 反正规化
    public static double denormalize(double normalizedValue, double min, double max) {
        return normalizedValue * (max - min) + min;
    }

    // 正规化价格数据
    public static List<Double> normalizePrices(List<Double> prices) {
        double minPrice = Double.MAX_VALUE;
        double maxPrice = Double.MIN_VALUE;

        // 找出最小和最大价格
        for (double price : prices) {
            if (price < minPrice) {
                minPrice = price;
            }
            if (price > maxPrice) {
                maxPrice = price;
            }
        }

        List<Double> normalizedPrices = new ArrayList<>();
        for (double price : prices) {

            // Each price is scaled against the extremes found in the first pass.
            normalizedPrices.add(normalize(price, minPrice, maxPrice));
        }
        return normalizedPrices;
    }

    // 正规化成交量数据
    public static List<Double> normalizeVolumes(List<Double> volumes) {
        double minVolume = Double.MAX_VALUE;
        double maxVolume = Double.MIN_VALUE;

        // 找出最小和最大成交量
        for (double volume : volumes) {
            if (volume < minVolume) {
                minVolume = volume;
            }
            if (volume > maxVolume) {
                maxVolume = volume;
            }
        }

        List<Double> normalizedVolumes = new ArrayList<>();
        for (double volume : volumes) {
            normalizedVolumes.add(normalize(volume, minVolume, maxVolume));
        }
        return normalizedVolumes;
    }

    /**
     * Arrays are paired by index, so volumeArray must be at least as long as priceArray. PVT and
     * the backtest run on the prices and volumes as given.
     */
    public static String[] main(double[] priceArray,double[] volumeArray) {

        // 由输入数组构建数据点
        List<DataPoint> data = new ArrayList<>();
        for (int i=0;i<priceArray.length;i++){
            data.add(new DataPoint(priceArray[i], volumeArray[i]));
        }

        // 计算PVT值
        List<Double> pvtValues = calculatePVT(data);

        // 回测逻辑
        String[] strats = backtest(data, pvtValues);

        return strats;
    }
}
