/*
 * Runs a set of return and scaling measures over one array of volumes, treating it as a price
 * series. main computes total return and maximum drawdown as percentages, a Sharpe ratio from the
 * step-to-step returns, and a min-max normalization with its inverse. It then reverses the array
 * in place as the final step, since the earlier steps need the original order. The reversed array
 * is kept in the static reversedVolume for getReversedVolume, and the three measures are returned
 * as strings.
 */
package Use_function;

import java.util.Arrays;

public class VolumeReversal {

    /**
     * Refers to the same array main received, so later changes by the caller show through
     * getReversedVolume; null until main runs.
     */
    private static int[] reversedVolume;

    // 反转音量数组
    public static int[] reverseVolume(int[] volume) {
        // Swaps ends toward the middle in place and returns the argument itself; an empty or
        // one-element array skips the loop.
        int left = 0;                 // 左指针，从数组开始
        int right = volume.length - 1; // 右指针，从数组末尾开始

        // 当左指针小于右指针时，继续交换
        while (left < right) {
            // 交换左右指针的元素
            int temp = volume[left];     // 临时保存左指针的元素
            volume[left] = volume[right]; // 将右指针的元素赋给左指针
            volume[right] = temp;         // 将临时保存的左指针元素赋给右指针

            // 移动左右指针，向中间前进
            left++;   // 左指针向右移动
            right--;  // 右指针向左移动
        }

        // 返回反转后的数组
        return volume;
    }

    public static double calculateTotalReturn(int[] prices) {
        int startingValue = prices[0];
        int endingValue = prices[prices.length - 1];
        // Example: 100, 120, 90 give (90-100)/100*100 = -10; the cast makes the division floating
        // point.
        return ((double) (endingValue - startingValue) / startingValue) * 100;
    }

    public static double calculateMaxDrawdown(int[] prices) {
        int peak = prices[0];
        int trough = prices[0];
        double maxDrawdown = 0;

        for (int price : prices) {
            if (price > peak) {
                peak = price;
                // 新高点之后重新记录低点
                trough = price;
            }
            if (price < trough) {
                trough = price;
            }
            double drawdown = (double) (peak - trough) / peak;
            maxDrawdown = Math.max(maxDrawdown, drawdown);
        }

        return maxDrawdown * 100;
    }

    public static double calculateSharpeRatio(double[] returns, double riskFreeRate) {
        // A single price gives no returns, so orElse yields mean and deviation 0 and, with a
        // positive rate, the ratio becomes negative infinity.
        double meanReturn = Arrays.stream(returns).average().orElse(0.0);
        double standardDeviation = Math.sqrt(
                Arrays.stream(returns).map(r -> Math.pow(r - meanReturn, 2)).average().orElse(0.0)
        );
        return (meanReturn - riskFreeRate) / standardDeviation;
    }

    public static double[] calculateDailyReturns(int[] prices) {
        double[] dailyReturns = new double[prices.length - 1];
        for (int i = 1; i < prices.length; i++) {
            // Return i-1 is the relative change from price i-1 to price i.
            dailyReturns[i - 1] = (double) (prices[i] - prices[i - 1]) / prices[i - 1];
        }
        return dailyReturns;
    }

    // 对音量数据进行标准化
    public static double[] normalizeVolume(int[] volume) {
        // An empty array has no minimum, so getAsInt throws NoSuchElementException.
        int min = Arrays.stream(volume).min().getAsInt();
        int max = Arrays.stream(volume).max().getAsInt();
        double[] normalized = new double[volume.length];
        for (int i = 0; i < volume.length; i++) {
            // Maps min to 0 and max to 1. For example, with range 10..30, the value 20 gives 0.5.
            // Equal volumes have no range and all map to 0.
            normalized[i] = max == min ? 0 : (double) (volume[i] - min) / (max - min);
        }
        return normalized;
    }
    public static int[] denormalizeVolume(double[] normalized, int[] original) {
        int min = Arrays.stream(original).min().getAsInt();
        int max = Arrays.stream(original).max().getAsInt();
        int[] denormalized = new int[normalized.length];
        for (int i = 0; i < normalized.length; i++) {
            // Reverses normalizeVolume with the original's range: 0.5 over 10..30 gives 20. The
            // int cast truncates, so a product just under a whole number comes back one lower.
            denormalized[i] = (int) (normalized[i] * (max - min) + min);
        }
        return denormalized;
    }

    public static String[] main(int[] volumeData) {
        // 原始数据：音量（成交量）数据
        System.out.println("原始音量数据: " + Arrays.toString(volumeData));

        // 计算投资回报率
        double totalReturn = calculateTotalReturn(volumeData);
        System.out.println("Total Return: " + totalReturn + "%");

        // 计算最大回撤
        double maxDrawdown = calculateMaxDrawdown(volumeData);
        System.out.println("Maximum Drawdown: " + maxDrawdown + "%");

        // 计算夏普比率
        double riskFreeRate = 0.02;  // 假设的无风险利率
        double[] dailyReturns = calculateDailyReturns(volumeData);
        double sharpeRatio = calculateSharpeRatio(dailyReturns, riskFreeRate);
        System.out.println("Sharpe Ratio: " + sharpeRatio);

        // 标准化音量数据
        double[] normalizedVolumeData = normalizeVolume(volumeData);
        System.out.println("正规化后的音量数据: " + Arrays.toString(normalizedVolumeData));
        int[] denormalizedVolumeData = denormalizeVolume(normalizedVolumeData, volumeData);
        System.out.println("反正规化后的音量数据: " + Arrays.toString(denormalizedVolumeData));
        // 反转音量数据
        int[] reversedVolumeData = reverseVolume(volumeData);
        System.out.println("反转后的音量数据: " + Arrays.toString(reversedVolumeData));
        reversedVolume = reversedVolumeData;

        String[] fileSUM = new String[3];
        fileSUM[0] = ""+ totalReturn;
        fileSUM[1] = ""+ maxDrawdown;
        fileSUM[2] = ""+ sharpeRatio;
        System.out.println("结果文件数组：");
        System.out.println(Arrays.toString(fileSUM));
        return fileSUM;
    }
    public static int[] getReversedVolume(){
        return reversedVolume;
    }
}
