/*
 * Computes a volume-weighted moving average of closes by a detour through min-max scaling. Closes
 * are scaled to 0..1, volumes are put back to their raw values, the average is taken on the scaled
 * closes, and each result is mapped back with the close minimum and range. Because each average is
 * a weighted mean, scaling and unscaling cancel, so the real averages equal those on raw closes.
 * The 0.0 padding slots, however, come back as the minimum close. The command-line main runs this
 * on ten sample points with a window of five.
 */
package Use_function;

import java.util.ArrayList;
import java.util.List;

public class VWMAExample {

    // 定义一个数据点类，用于存储收盘价和成交量
    static class DataPoint {
        double closePrice;
        double volume;

        DataPoint(double closePrice, double volume) {
            this.closePrice = closePrice;
            this.volume = volume;
        }

        // 添加getter方法
        public double getClosePrice() {
            return closePrice;
        }

        public double getVolume() {
            return volume;
        }
    }

    // 计算成交量加权移动平均线（VWMA）
    public static List<Double> calculateVWMA(List<DataPoint> data, int period) {
        List<Double> vwmaValues = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (i + 1 < period) {
                vwmaValues.add(0.0); // 窗口不足，无法计算，添加 0
            } else {
                double weightedSum = 0.0;
                double volumeSum = 0.0;
                for (int j = i; j > i - period; j--) {
                    weightedSum += data.get(j).getClosePrice() * data.get(j).getVolume();
                    volumeSum += data.get(j).getVolume();
                }
                double vwma = weightedSum / volumeSum;
                vwmaValues.add(vwma);
            }
        }
        return vwmaValues;
    }

    // 获取数据列表的最小值
    public static double getMinValue(List<DataPoint> data, boolean isClosePrice) {
        // Seeding from the first element means an empty list throws from get(0). The flag picks
        // the close or the volume field.
        double minValue = isClosePrice ? data.get(0).getClosePrice() : data.get(0).getVolume();
        for (DataPoint dp : data) {
            double value = isClosePrice ? dp.getClosePrice() : dp.getVolume();
            minValue = Math.min(minValue, value);
        }
        return minValue;
    }

    // 获取数据列表的最大值
    public static double getMaxValue(List<DataPoint> data, boolean isClosePrice) {
        // Seeded the same way as getMinValue, so an empty list throws here too.
        double maxValue = isClosePrice ? data.get(0).getClosePrice() : data.get(0).getVolume();
        for (DataPoint dp : data) {
            double value = isClosePrice ? dp.getClosePrice() : dp.getVolume();
            maxValue = Math.max(maxValue, value);
        }
        return maxValue;
    }
    // 对数据进行最小-最大归一化
    public static List<DataPoint> minMaxNormalize(List<DataPoint> data) {
        double minClose = getMinValue(data, true);
        double maxClose = getMaxValue(data, true);
        double minVolume = getMinValue(data, false);
        double maxVolume = getMaxValue(data, false);

        List<DataPoint> normalizedData = new ArrayList<>();
        for (DataPoint dp : data) {
            // Each field is scaled separately to 0..1. If every close, or every volume, is the
            // same, its range is 0 and that field becomes NaN for all points.
            double normalizedClose = (dp.getClosePrice() - minClose) / (maxClose - minClose);
            double normalizedVolume = (dp.getVolume() - minVolume) / (maxVolume - minVolume);
            // New points are built, so the points in the input list are left unchanged.
            normalizedData.add(new DataPoint(normalizedClose, normalizedVolume));
        }
        return normalizedData;
    }

    // 对归一化的数据点进行反归一化
    public static List<DataPoint> minMaxDenormalize(List<DataPoint> normalizedData, double minClose, double maxClose, double minVolume, double maxVolume) {
        List<DataPoint> denormalizedData = new ArrayList<>();
        for (DataPoint dp : normalizedData) {
            // Inverse of minMaxNormalize for the bounds passed in: 0 maps to the minimum and 1 to
            // the maximum.
            double denormalizedClose = dp.getClosePrice() * (maxClose - minClose) + minClose;
            double denormalizedVolume = dp.getVolume() * (maxVolume - minVolume) + minVolume;
            denormalizedData.add(new DataPoint(denormalizedClose, denormalizedVolume));
        }
        return denormalizedData;
    }

    // 主函数，接收两个数组和窗口大小作为参数
    public static double[] main(double[] x, double[] y, int period) {
        // 将收盘价和成交量转换为DataPoint对象
        List<DataPoint> data = new ArrayList<>();
        // y must be at least as long as x.
        for (int i = 0; i < x.length; i++) {
            data.add(new DataPoint(x[i], y[i]));
        }

        // 使用最小-最大法归一化数据
        List<DataPoint> normalizedData = minMaxNormalize(data);
        // Only the closes stay scaled: the weights are the volumes as given.
        for (int i = 0; i < data.size(); i++) {
            // The normalized points are separate objects, so this overwrite leaves the points in
            // data unchanged.
            normalizedData.get(i).volume = data.get(i).volume;
        }

        // 计算归一化的成交量加权移动平均线（VWMA）
        // The closes here are in 0..1, so the VWMA comes out in normalized close units.
        List<Double> vwmaValues = calculateVWMA(normalizedData, period);

        // 获取反归一化所需的最小值和最大值
        double minClose = getMinValue(data, true);
        double maxClose = getMaxValue(data, true);
        double minVolume = getMinValue(data, false);
        double maxVolume = getMaxValue(data, false);

        // 反归一化数据点（结果未使用）
        minMaxDenormalize(normalizedData, minClose, maxClose, minVolume, maxVolume);

        // 输出归一化的VWMA值
        System.out.println("VWMA Values (Normalized):");
        for (Double vwma : vwmaValues) {
            System.out.println(vwma);
        }

        // 将反归一化后的VWMA值存储在一个double[]数组中
        double[] denormalizedVWMAValues = new double[vwmaValues.size()];
        for (int i = 0; i < vwmaValues.size(); i++) {
            // On the sample data, index 4 has a scaled close sum of 3560 over a volume of 8700,
            // about 0.4092. Then 0.4092 * 15 + 100 gives 106.138, the same as on raw prices. The
            // four padding slots become 100.0, the minimum close.
            double denormalizedValue = vwmaValues.get(i) * (maxClose - minClose) + minClose;
            denormalizedVWMAValues[i] = denormalizedValue;
            System.out.println("Denormalized VWMA: " + denormalizedValue);
        }

        // 返回反归一化后的VWMA值数组
        return denormalizedVWMAValues;
    }

    // 示例数据（假设有10个数据点）
    public static void main(String[] args) {
        // 示例数据
        double[] closePrices = {100.0, 105.0, 110.0, 108.0, 107.0, 109.0, 111.0, 113.0, 114.0, 115.0};
        double[] volumes = {1500.0, 1600.0, 1400.0, 2000.0, 2200.0, 2300.0, 2500.0, 2400.0, 2200.0, 2100.0};
        int period = 5;

        double[] vwmaResults = main(closePrices, volumes, period);

        // 输出反归一化的VWMA结果
        System.out.println("Final VWMA results:");
        for (double vwma : vwmaResults) {
            System.out.println(vwma);
        }
    }
}
