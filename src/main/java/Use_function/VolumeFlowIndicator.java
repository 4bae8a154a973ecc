/*
 * Turns price and volume series into a smoothed flow indicator. At each step the price change,
 * taken as a fraction of the current price, is scaled by the current volume and a constant of
 * 1000. A trailing simple mean is then applied. main converts the int arrays to points, runs the
 * calculation, prints the values and returns them, one fewer than the number of prices.
 */
package Use_function;

import java.util.ArrayList;
import java.util.List;

public class VolumeFlowIndicator {

    // 定义一个数据点类
    static class DataPoint {
        double price;
        double volume;

        DataPoint(double price, double volume) {
            this.price = price;
            this.volume = volume;
        }
    }

    // 计算VFI（Volume Flow Indicator）
    public static List<Double> calculateVFI(List<DataPoint> data, int period) {
        List<Double> vfi = new ArrayList<>();
        double constant = 1000.0; // 设置一个常数，根据需要调整

        for (int i = 1; i < data.size(); i++) {
            DataPoint current = data.get(i);
            DataPoint previous = data.get(i - 1);

            // 计算价格差
            double priceDiff = current.price - previous.price;

            // 计算价格比例
            double priceRatio = priceDiff / current.price;

            // 计算VFI值
            double volumeFlow = priceRatio * current.volume * constant;
            // Example: 100 to 110 with volume 500 gives 10 / 110 * 500 * 1000, about 45454.5. An
            // input of one point or none yields an empty list.
            vfi.add(volumeFlow);
        }

        // 对VFI值进行平滑处理（使用简单平均）
        vfi = smoothVFI(vfi, period);

        return vfi;
    }

    // 平滑VFI值，使用简单平均
    private static List<Double> smoothVFI(List<Double> vfi, int period) {
        List<Double> smoothedVFI = new ArrayList<>();
        for (int i = 0; i < vfi.size(); i++) {
            double sum = 0.0;
            int count = 0;
            // Averages up to period trailing values, fewer at the start. With period 3, values a,
            // b, c, d become a, (a+b)/2, (a+b+c)/3 and (b+c+d)/3. A period of 0 or less leaves
            // count at 0 and gives NaN.
            for (int j = i; j >= 0 && count < period; j--, count++) {
                sum += vfi.get(j);
            }
            smoothedVFI.add(sum / count);
        }
        return smoothedVFI;
    }

    /**
     * volumes must be at least as long as prices.
     */
    public static double[] main(int[] prices,int[] volumes,int period) {
        // 将价格和成交量数组转换为DataPoint列表
        List<DataPoint> data = new ArrayList<>();
        for (int i=0;i<prices.length;i++){
            data.add(new DataPoint(prices[i], volumes[i]));
        }

        // 计算VFI
        List<Double> vfi = calculateVFI(data, period);

        // 将List<Double>转换为double[]
        double[] vfiArray = vfi.stream().mapToDouble(Double::doubleValue).toArray();

        // 输出VFI值
        System.out.println("VFI Values:\n");
        for (double v : vfi) {
            System.out.println(v);
        }
        return vfiArray;
    }
}
