/*
 * Runs return-style and motion-style statistics over one integer series passed in as volume. main
 * computes total return, maximum drawdown and a Sharpe ratio from step-to-step returns, then first
 * and second differences, then a min-max scaling and its inverse, printing each. The difference
 * arrays are kept in static fields, so getVelocity and getAcceleration return the last run's
 * arrays, and null before main has run. The series needs at least two entries, or an index or
 * negative-size error is thrown.
 */
package Use_function;

import java.util.Arrays;

public class VolumeAcceleration {

    /**
     * Shared by all callers; each main call replaces both.
     */
    private static double[] Velocity;
    private static double[] Acceleration;
    // 函数：计算速度（Velocity）
    public static double[] calculateVelocity(int[] volume) {
        // The result is one shorter than the input: 100, 130, 120 gives 30, -10. An empty input
        // throws on the negative array size.
        double[] velocity = new double[volume.length - 1];
        for (int i = 1; i < volume.length; i++) {
            velocity[i - 1] = volume[i] - volume[i - 1];
        }
        return velocity;
    }

    // 函数：计算加速度（Acceleration）
    public static double[] calculateAcceleration(double[] velocity) {
        // Differences of the differences, one shorter again: 30, -10 gives -40.
        double[] acceleration = new double[velocity.length - 1];
        for (int i = 1; i < velocity.length; i++) {
            acceleration[i - 1] = velocity[i] - velocity[i - 1];
        }
        return acceleration;
    }

    // 函数：计算总回报（Total Return）
    public static double calculateTotalReturn(int[] prices) {
        int startingValue = prices[0];
        int endingValue = prices[prices.length - 1];
        // The cast applies to the difference, so the division is done in double: 100 to 120 gives
        // 20.0 percent.
        return (double) (endingValue - startingValue) / startingValue * 100;
    }

    // 函数：计算最大回撤（Maximum Drawdown）
    public static double calculateMaxDrawdown(int[] prices) {
        int peak = prices[0];
        int trough = prices[0];
        double maxDrawdown = 0;
        // 遍历价格，找到最大回撤
        for (int price : prices) {
            if (price > peak) {
                peak = price;
                // 新高点之后重新寻找低点
                trough = price;
            }
            if (price < trough) {
                trough = price;
            }
            // Drawdown runs from the current peak to the lowest value since that peak. For 100,
            // 80, 120, 90 it is 20% at 80 and 25% at 90, so 25.0 is returned.
            double drawdown = (double) (peak - trough) / peak;
            maxDrawdown = Math.max(maxDrawdown, drawdown);
        }
        return maxDrawdown * 100;
    }

    // 函数：计算夏普比率（Sharpe Ratio）
    public static double calculateSharpeRatio(double[] returns, double riskFreeRate) {
        double meanReturn = Arrays.stream(returns).average().orElse(0);
        // Population deviation; both the mean and the deviation fall back to 0 for an empty array.
        double standardDeviation = Math.sqrt(Arrays.stream(returns)
                .map(r -> Math.pow(r - meanReturn, 2)).average().orElse(0));
        return (meanReturn - riskFreeRate) / standardDeviation;
    }

    // 函数：计算每日回报（Daily Returns）
    public static double[] calculateDailyReturns(int[] prices) {
        double[] dailyReturns = new double[prices.length - 1];
        for (int i = 1; i < prices.length; i++) {
            // Each return is a fraction of the earlier value: 100 to 110 gives 0.1. A zero earlier
            // value gives infinity or NaN.
            dailyReturns[i - 1] = (double) (prices[i] - prices[i - 1]) / prices[i - 1];
        }
        return dailyReturns;
    }

    // 函数：正规化音量
    public static double[] normalizeVolume(int[] volume) {
        // getAsInt throws on an empty array. If all values are equal the range is 0 and every
        // result is NaN.
        int min = Arrays.stream(volume).min().getAsInt();
        int max = Arrays.stream(volume).max().getAsInt();
        double[] normalized = new double[volume.length];
        for (int i = 0; i < volume.length; i++) {
            normalized[i] = (double) (volume[i] - min) / (max - min);
        }
        return normalized;
    }

    // 函数：反正规化音量
    public static int[] denormalizeVolume(double[] normalized, int[] original) {
        int min = Arrays.stream(original).min().getAsInt();
        int max = Arrays.stream(original).max().getAsInt();
        int[] denormalized = new int[normalized.length];
        for (int i = 0; i < normalized.length; i++) {
            // The (int) cast drops the fraction rather than rounding, so a product a little under
            // a whole number comes back one lower.
            denormalized[i] = (int) (normalized[i] * (max - min) + min);
        }
        return denormalized;
    }

    public static String[] main(int[] volumeData) {
        System.out.println("原始音量数据: " + Arrays.toString(volumeData));
        // 计算总回报
        double totalReturn = calculateTotalReturn(volumeData);
        System.out.println("Total Return: " + totalReturn + "%");
        // 计算最大回撤
        double maxDrawdown = calculateMaxDrawdown(volumeData);
        System.out.println("Maximum Drawdown: " + maxDrawdown + "%");
        // 计算夏普比率
        double riskFreeRate = 0.02; // 2%的无风险利率
        double[] dailyReturns = calculateDailyReturns(volumeData);
        double sharpeRatio = calculateSharpeRatio(dailyReturns, riskFreeRate);
        System.out.println("Sharpe Ratio: " + sharpeRatio);
        // 计算速度
        double[] velocityData = calculateVelocity(volumeData);
        System.out.println("速度（Velocity）: " + Arrays.toString(velocityData));
        Velocity = velocityData;
        // 计算加速度
        double[] accelerationData = calculateAcceleration(velocityData);
        System.out.println("加速度（Acceleration）: " + Arrays.toString(accelerationData));
        Acceleration = accelerationData;
        // 正规化音量
        double[] normalizedVolumeData = normalizeVolume(volumeData);
        System.out.println("正规化后的音量数据: " + Arrays.toString(normalizedVolumeData));
        // 反正规化音量
        int[] denormalizedVolumeData = denormalizeVolume(normalizedVolumeData, volumeData);
        System.out.println("反正规化后的音量数据: " + Arrays.toString(denormalizedVolumeData));

        String[] fileSUM = new String[3];
        fileSUM[0] = totalReturn + "";
        fileSUM[1] = maxDrawdown + "";
        fileSUM[2] = sharpeRatio + "";
        System.out.println("结果文件数组：");
        System.out.println(Arrays.toString(fileSUM));
        return fileSUM;
    }
    public static double[] getVelocity() {
        return Velocity;
    }

    public static double[] getAcceleration() {
        return Acceleration;
    }
}
