/*
 * Computes the same raw flow as VolumeFlowIndicator with a caller-given constant and smooths it
 * with an exponential average, then reports total return, maximum drawdown and Sharpe ratio over
 * the input prices. main checks that the arrays match in length and hold at least two entries,
 * builds points, then calculates and prints the flow. The flow is stored in the static VFI field
 * read by getVF, which returns null until main has run. The three metrics come back as strings.
 */
package Use_function;

import java.util.ArrayList;
import java.util.List;

public class VolumeFlowIndicatorF {

    /**
     * Replaced on each main call and shared by all callers.
     */
    static double[] VFI;

    // 定义一个数据点类，用于存储价格和交易量
    static class DataPoint {
        double price;
        double volume;

        DataPoint(double price, double volume) {
            this.price = price;
            this.volume = volume;
        }
    }

    // 计算VFI（Volume Flow Indicator）
    public static List<Double> calculateVFI(List<DataPoint> data, int period, double constant) {
        List<Double> vfi = new ArrayList<>();

        // Yields one value per step, n-1 in all, with the change taken as a fraction of the
        // current price.
        for (int i = 1; i < data.size(); i++) {
            DataPoint current = data.get(i);
            DataPoint previous = data.get(i - 1);

            // 计算价格差
            double priceDiff = current.price - previous.price;

            // 计算价格比例
            double priceRatio = priceDiff / current.price;

            // 计算VFI值
            double volumeFlow = priceRatio * current.volume * constant;
            vfi.add(volumeFlow);
        }

        // 对VFI值进行平滑处理（使用指数平均）
        vfi = smoothVFI(vfi, period, true);

        return vfi;
    }

    // 平滑VFI值，可使用简单平均或指数平均
    private static List<Double> smoothVFI(List<Double> vfi, int period, boolean useEMA) {
        // The flag selects the smoother; calculateVFI passes true.
        if (useEMA) {
            return smoothVFIWithEMA(vfi, period);
        } else {
            return smoothVFIWithSMA(vfi, period);
        }
    }

    // 使用指数移动平均平滑VFI值
    private static List<Double> smoothVFIWithEMA(List<Double> vfi, int period) {
        List<Double> smoothedVFI = new ArrayList<>();
        // With period 3 the multiplier is 0.5, so inputs 10, 20 smooth to 10, 15. The first value
        // seeds the average, so an empty list throws from get(0); main's two-element check keeps
        // the list non-empty.
        double multiplier = 2.0 / (period + 1);

        // 使用指数移动平均法计算平滑的VFI值
        smoothedVFI.add(vfi.get(0));
        for (int i = 1; i < vfi.size(); i++) {
            double ema = (vfi.get(i) - smoothedVFI.get(i - 1)) * multiplier + smoothedVFI.get(i - 1);
            smoothedVFI.add(ema);
        }

        return smoothedVFI;
    }

    // 使用简单平均平滑VFI值
    private static List<Double> smoothVFIWithSMA(List<Double> vfi, int period) {
        List<Double> smoothedVFI = new ArrayList<>();
        for (int i = 0; i < vfi.size(); i++) {
            double sum = 0.0;
            int count = 0;
            // Trailing mean over up to period values, fewer at the start; a period of 0 or less
            // gives NaN.
            for (int j = i; j >= 0 && count < period; j--, count++) {
                sum += vfi.get(j);
            }
            smoothedVFI.add(sum / count);
        }
        return smoothedVFI;
    }

    // 计算总回报
    public static double calculateTotalReturn(List<Double> vfi) {
        double startPrice = vfi.get(0);
        double endPrice = vfi.get(vfi.size() - 1);
        // Percent change from the first value to the last: 100 to 110 gives 10.0.
        return (endPrice - startPrice) / startPrice * 100.0;
    }

    // 计算最大回撤
    public static double calculateMaxDrawdown(List<Double> vfi) {
        double peak = vfi.get(0);
        double maxDrawdown = 0.0;

        // Drawdown is measured only on values at or below the running peak, so 100, 120, 90 gives
        // 25.0 percent.
        for (double price : vfi) {
            if (price > peak) {
                peak = price;
            } else {
                double drawdown = (peak - price) / peak;
                if (drawdown > maxDrawdown) {
                    maxDrawdown = drawdown;
                }
            }
        }
        return maxDrawdown * 100.0;
    }

    // 计算夏普比率
    public static double calculateSharpeRatio(List<Double> vfi, double riskFreeRate) {
        List<Double> returns = new ArrayList<>();
        for (int i = 1; i < vfi.size(); i++) {
            // Turns the series into step returns first. For 100, 110, 99 they are 0.1 and -0.1,
            // with mean 0 and population deviation 0.1, so with a rate of 0.02 the ratio is -0.2.
            returns.add((vfi.get(i) - vfi.get(i - 1)) / vfi.get(i - 1));
        }

        double averageReturn = returns.stream().mapToDouble(Double::doubleValue).average().orElse(0.0);
        double variance = returns.stream().mapToDouble(r -> Math.pow(r - averageReturn, 2)).average().orElse(0.0);
        double standardDeviation = Math.sqrt(variance);

        return (averageReturn - riskFreeRate) / standardDeviation;
    }

    // 正规化处理
    private static double normalize(double value, double min, double max) {
        // normalize and denormalize are inverses for the same bounds; equal bounds give a zero
        // divisor.
        return (value - min) / (max - min);
    }

    // 反正规化处理
    private static double denormalize(double normalizedValue, double min, double max) {
        return normalizedValue * (max - min) + min;
    }

    // 正规化法应用于价格数据
    public static List<Double> normalizePrices(List<Double> prices) {
        double minPrice = Double.MAX_VALUE;
        double maxPrice = Double.MIN_VALUE;

        // An empty list skips both loops and comes back empty.
        for (double price : prices) {
            if (price < minPrice) minPrice = price;
            if (price > maxPrice) maxPrice = price;
        }

        List<Double> normalizedPrices = new ArrayList<>();
        for (double price : prices) {
            normalizedPrices.add(normalize(price, minPrice, maxPrice));
        }

        return normalizedPrices;
    }

    // 正规化法应用于交易量数据
    public static List<Double> normalizeVolumes(List<Double> volumes) {
        double minVolume = Double.MAX_VALUE;
        double maxVolume = Double.MIN_VALUE;

        for (double volume : volumes) {
            if (volume < minVolume) minVolume = volume;
            if (volume > maxVolume) maxVolume = volume;
        }

        List<Double> normalizedVolumes = new ArrayList<>();
        for (double volume : volumes) {
            normalizedVolumes.add(normalize(volume, minVolume, maxVolume));
        }

        return normalizedVolumes;
    }

    // main 方法，接收长度相同的价格和交易量数组作为参数
    public static String[] main(int[] priceArray, int[] volumeArray, int period) {
        double constant = 10000.0;
        // Checked before any work, so an invalid call throws without printing anything or touching
        // VFI.
        if (priceArray.length != volumeArray.length || priceArray.length < 2) {
            throw new IllegalArgumentException("Price and volume arrays must have the same length and at least two elements.");
        }

        // 将数组转换为List<DataPoint>
        List<DataPoint> data = new ArrayList<>();
        for (int i = 0; i < priceArray.length; i++) {
            // Prices and volumes arrive as int and are widened to double in the points.
            data.add(new DataPoint(priceArray[i], volumeArray[i]));
        }

        // 正规化调用（传入空列表，结果未使用）
        normalizePrices(new ArrayList<>());
        normalizeVolumes(new ArrayList<>());

        // 计算VFI值
        List<Double> vfi = calculateVFI(data, period, constant);

        // 输出VFI值
        System.out.println("VFI Values:");
        for (double v : vfi) {
            System.out.println(v);
        }

        // 将VFI值转换为double数组
       double[] vfiArray = vfi.stream().mapToDouble(Double::doubleValue).toArray();
       VFI = vfiArray;
        // 计算总回报、最大回撤和夏普比率
        // These are taken over the prices: the VFI falls to zero and below, so it has no return.
        List<Double> prices = new ArrayList<>();
        for (DataPoint point : data) {
            prices.add(point.price);
        }
        double totalReturn = calculateTotalReturn(prices);
        double maxDrawdown = calculateMaxDrawdown(prices);
        double riskFreeRate = 0.02; // 无风险利率
        // The risk-free rate is subtracted from the mean step change of the price.
        double sharpeRatio = calculateSharpeRatio(prices, riskFreeRate);

        String[] fileSUM = new String[3];
        fileSUM[0] = totalReturn + "";
        fileSUM[1] = maxDrawdown + "";
        fileSUM[2] = sharpeRatio + "";

        // 返回fileSUM数组
        return fileSUM;
    }

    public static double[] getVF() {
        return VFI;
    }

}
