/*
 * Computes the same volume oscillator as a separate copy, then scores the volume series as though
 * it were a price series. main wraps each volume in a Trade for calculateVO and also copies it
 * into a list of doubles. evaluateModel reads that list as prices to get the total return, the
 * deepest fall from a running peak, and a Sharpe ratio of the step-to-step returns. The oscillator
 * is kept in the static voVO for getVO, and the three scores come back as strings in the order
 * return, drawdown, Sharpe ratio.
 */
package Use_function;

import java.util.ArrayList;
import java.util.List;

public class VolumeOscillatorM {
    /**
     * Set only by main and read by getVO; it holds the oscillator of the latest main call and is
     * null before the first.
     */
    static double[] voVO;
    // 交易记录类，用于存储每个交易的价格和成交量
    static class Trade {
        double price;
        int volume;
        public Trade(int volume) {
            this.volume = volume;
        }
        public Trade(double price, int volume) {
            this.price = price;
            this.volume = volume;
        }
    }

    // 计算投资回报率
    private static double calculateTotalReturn(List<Double> prices) {
        // A single price has no change to measure, so null or fewer than two prices report no
        // return instead of failing.
        if (prices == null || prices.size() < 2) {
            return 0.0;
        }
        double initialValue = prices.get(0);
        double finalValue = prices.get(prices.size() - 1);
        // Example: prices 100, 110, 99 give (99-100)/100 = -0.01, a fraction rather than a
        // percentage; a zero first price gives an infinite or NaN result.
        return (finalValue - initialValue) / initialValue;
    }

    // 计算最大回撤
    private static double calculateMaxDrawdown(List<Double> prices) {
        double maxDrawdown = 0.0;
        // The peak starts at the first price, so an empty list throws from get(0) here.
        double peak = prices.get(0);

        for (double price : prices) {
            if (price > peak) {
                peak = price;
            }
            // Drawdown is the fall from the highest price so far as a fraction of that high;
            // prices 100, 120, 90 reach 0.25 at 90.
            double drawdown = (peak - price) / peak;
            if (drawdown > maxDrawdown) {
                maxDrawdown = drawdown;
            }
        }

        return maxDrawdown;
    }

    // 计算夏普比率
    private static double calculateSharpeRatio(List<Double> returns, double riskFreeRate) {
        double meanReturn = 0.0;
        double stdDev = 0.0;

        for (double r : returns) {
            meanReturn += r;
        }
        meanReturn /= returns.size();

        for (double r : returns) {
            stdDev += Math.pow((r - meanReturn), 2);
        }
        // Divides by the count, not count minus one, so this is the population standard deviation.
        stdDev = Math.sqrt(stdDev / returns.size());

        // Returns that are all equal make stdDev zero and the ratio infinite or NaN; an empty list
        // already gives NaN from the mean.
        return (meanReturn - riskFreeRate) / stdDev;
    }

    // 用于存储评估结果的类
    public static class ModelEvaluation {
        public double totalReturn;
        public double maxDrawdown;
        public double sharpeRatio;

        public ModelEvaluation(double totalReturn, double maxDrawdown, double sharpeRatio) {
            this.totalReturn = totalReturn;
            this.maxDrawdown = maxDrawdown;
            this.sharpeRatio = sharpeRatio;
        }
    }

    // 评估模型
    public static ModelEvaluation evaluateModel(List<Double> prices, double riskFreeRate) {
        double totalReturn = calculateTotalReturn(prices);
        double maxDrawdown = calculateMaxDrawdown(prices);

        List<Double> returns = new ArrayList<>();
        for (int i = 1; i < prices.size(); i++) {
            // Each return is the relative change from the previous price, so n prices give n-1
            // returns; 100 to 110 gives 0.1.
            double dailyReturn = (prices.get(i) - prices.get(i - 1)) / prices.get(i - 1);
            returns.add(dailyReturn);
        }
        double sharpeRatio = calculateSharpeRatio(returns, riskFreeRate);

        return new ModelEvaluation(totalReturn, maxDrawdown, sharpeRatio);
    }

    // 计算简单移动平均线
    private static double[] calculateMA(List<Trade> trades, int periods) {
        if (trades.size() < periods) {
            throw new IllegalArgumentException("交易数据不足以计算移动平均，需至少 " + periods + " 条数据");
        }

        double[] ma = new double[trades.size() - periods + 1];
        for (int i = 0; i <= trades.size() - periods; i++) {
            double sum = 0;
            for (int j = 0; j < periods; j++) {
                sum += trades.get(i + j).volume;
            }
            ma[i] = sum / periods;
        }

        return ma;
    }

    // 计算 Volume Oscillator（VO）指标
    public static double[] calculateVO(List<Trade> trades, int shortPeriod, int longPeriod) {
        if (trades.size() < shortPeriod || trades.size() < longPeriod) {
            throw new IllegalArgumentException("交易数据不足，无法计算 Volume Oscillator");
        }

        double[] shortMA = calculateMA(trades, shortPeriod);
        double[] longMA = calculateMA(trades, longPeriod);

        // 计算 VO
        int resultLength = Math.min(shortMA.length, longMA.length);
        // The longer list starts earlier; skipping its extra entries makes both windows end at
        // the same volume.
        int shortStart = shortMA.length - resultLength;
        int longStart = longMA.length - resultLength;
        double[] vo = new double[resultLength];
        for (int i = 0; i < resultLength; i++) {
            // Same alignment as in the volume oscillator: the longer average list skips its early
            // entries so each paired window ends on the same volume.
            vo[i] = ((shortMA[shortStart + i] - longMA[longStart + i]) / longMA[longStart + i]) * 100;
        }
        return vo;
    }

    public static String[] main(int[] volumes,double x, double y) {
        // 由成交量构造交易记录和价格序列
        List<Double> prices = new ArrayList<>();
        List<Trade> trades = new ArrayList<>();
        for(int i = 0;i < volumes.length; i++){
            trades.add(new Trade(volumes[i]));
            prices.add(Double.valueOf(volumes[i]));
        }
        int shortPeriod = (int)x;
        int longPeriod = (int)y;

        // 计算 VO 指标
        double[] vo = calculateVO(trades, shortPeriod, longPeriod);
        voVO = vo;
        System.out.println("成交量震荡指标 (Volume Oscillator):");
        for (int i = 0; i < vo.length; i++) {
            System.out.printf("VO[%d] = %.2f%n", i, vo[i]);
        }


        // 模型评估
        double riskFreeRate = 0.00003968253968253968; // 无风险利率（假设每天的无风险收益）
        ModelEvaluation evaluation = evaluateModel(prices, riskFreeRate);
        System.out.println("\n模型评估结果:");
        System.out.println("总回报: " + evaluation.totalReturn);
        System.out.println("最大回撤: " + evaluation.maxDrawdown);
        System.out.println("夏普比率: " + evaluation.sharpeRatio);

        String[] fileSUM = new String[3];
        fileSUM[0] = "" + evaluation.totalReturn;
        fileSUM[1] = ""+evaluation.maxDrawdown;
        fileSUM[2] = ""+ evaluation.sharpeRatio;

        return fileSUM;
    }
    public static double[] getVO(){
        return voVO;
    }
}
