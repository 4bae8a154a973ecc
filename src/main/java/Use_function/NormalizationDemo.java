/*
 * Rescales double arrays either to the 0–1 range by min-max or to zero mean and unit standard
 * deviation by z-score, and maps scaled values back. Each method returns a new array of the
 * input's length. The min-max inverse recomputes min and max from the original data, so it must
 * receive the array that was scaled. The z-score inverse takes the mean and deviation as
 * arguments.
 */
package Use_function;

public class NormalizationDemo {
    // 正规化函数：将数据通过Min-Max正规化转换为[0, 1]区间
    public static double[] minMaxNormalization(double[] data) {
        double[] normalizedData = new double[data.length];
        // The first element replaces both starting values.
        double min = Double.MAX_VALUE;
        double max = -Double.MAX_VALUE;
        // 找到最小值和最大值
        for (double value : data) {
            min = Math.min(min, value);
            max = Math.max(max, value);
        }
        // 对数据进行正规化
        for (int i = 0; i < data.length; i++) {
            // Example: min 10 and max 30 map 15 to 5 / 20 = 0.25. If all values are equal, each
            // result is 0 / 0, which is NaN.
            normalizedData[i] = (data[i] - min) / (max - min);
        }
        return normalizedData;
    }
    // 反正规化函数：将正规化后的数据恢复到原始区间
    public static double[] minMaxDenormalization(double[] normalizedData, double[] originalData) {
        double[] denormalizedData = new double[normalizedData.length];
        double min = Double.MAX_VALUE;
        double max = -Double.MAX_VALUE;
        // 找到原始数据的最小值和最大值
        for (double value : originalData) {
            min = Math.min(min, value);
            max = Math.max(max, value);
        }
        // 对正规化后的数据进行反正规化
        for (int i = 0; i < normalizedData.length; i++) {
            // Example: 0.25 * (30 - 10) + 10 = 15.
            denormalizedData[i] = normalizedData[i] * (max - min) + min;
        }
        return denormalizedData;
    }
    // Z-score 正规化函数：对数据进行标准化处理
    public static double[] zScoreNormalization(double[] data) {
        double[] normalizedData = new double[data.length];
        double sum = 0.0;
        double stdDev = 0.0;
        // 计算均值和标准差
        for (double value : data) {
            sum += value;
        }
        double mean = sum / data.length;
        for (double value : data) {
            stdDev += Math.pow(value - mean, 2);
        }
        // Dividing by n rather than n - 1 gives the population deviation. For {10, 15, 20, 25, 30}
        // the squares are 100 + 25 + 0 + 25 + 100 = 250, 250 / 5 = 50, and sqrt ≈ 7.071.
        stdDev = Math.sqrt(stdDev / data.length);
        // 对数据进行正规化
        for (int i = 0; i < data.length; i++) {
            // Example: (30 - 20) / 7.071 ≈ 1.414. A constant array gives stdDev 0 and NaN for
            // every element.
            normalizedData[i] = (data[i] - mean) / stdDev;
        }
        return normalizedData;
    }
    // Z-score 反正规化函数：将Z-score正规化后的数据恢复到原始区间
    public static double[] zScoreDenormalization(double[] normalizedData, double mean, double stdDev) {
        double[] denormalizedData = new double[normalizedData.length];
        for (int i = 0; i < normalizedData.length; i++) {
            denormalizedData[i] = normalizedData[i] * stdDev + mean;
        }
        return denormalizedData;
    }
    public static void main(String[] args) {
        // 测试正规化和反正规化
        double[] data = {10, 15, 20, 25, 30};
        // Min-Max正规化
        double[] minMaxNormalizedData = minMaxNormalization(data);
        System.out.println("Min-Max 正规化后的数据：");
        for (double value : minMaxNormalizedData) {
            System.out.println(value);
        }
        // Min-Max反正规化
        double[] minMaxDenormalizedData = minMaxDenormalization(minMaxNormalizedData, data);
        System.out.println("\nMin-Max 反正规化后的数据：");
        for (double value : minMaxDenormalizedData) {
            System.out.println(value);
        }
        // Z-score 正规化
        double[] zScoreNormalizedData = zScoreNormalization(data);
        System.out.println("\nZ-Score 正规化后的数据：");
        for (double value : zScoreNormalizedData) {
            System.out.println(value);
        }
        // Z-score 反正规化
        double mean = 20.0;  // 假设均值为20
        double stdDev = 7.07106781187;  // 假设标准差为7.071
        double[] zScoreDenormalizedData = zScoreDenormalization(zScoreNormalizedData, mean, stdDev);
        System.out.println("\nZ-Score 反正规化后的数据：");
        for (double value : zScoreDenormalizedData) {
            System.out.println(value);
        }
    }
    /**
     * Runs the min-max step of main on any array, printing and returning the scaled values.
     */
    public static double[] normalization(double[] data){
        // Min-Max正规化
        double[] minMaxNormalizedData = minMaxNormalization(data);
        System.out.println("Min-Max 正规化后的数据：");
        for (double value : minMaxNormalizedData) {
            System.out.println(value);
        }
        return minMaxNormalizedData;
    }
    /**
     * data must be the unscaled array, because its min and max set the target range.
     */
    public static double[] denormalization(double[] minMaxNormalizedData,double[] data){
        // Min-Max反正规化
        double[] minMaxDenormalizedData = minMaxDenormalization(minMaxNormalizedData, data);
        System.out.println("\nMin-Max 反正规化后的数据：");
        for (double value : minMaxDenormalizedData) {
            System.out.println(value);
        }
        return minMaxDenormalizedData;
    }
}
