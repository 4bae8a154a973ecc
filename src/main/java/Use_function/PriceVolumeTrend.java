/*
 * Reduces paired price and volume series to a single price-volume trend total. Each day after the
 * first adds its fractional price change from the previous day, multiplied by its own volume.
 */
package Use_function;

import java.util.ArrayList;
import java.util.List;

public class PriceVolumeTrend {

    // PriceVolumeData类用于存储每个交易日的价格和成交量
    public static class PriceVolumeData {
        public double price;
        public double volume;

        public PriceVolumeData(double price, double volume) {
            this.price = price;
            this.volume = volume;
        }
    }


    // 计算PVT的方法
    public static double calculatePVT(List<PriceVolumeData> data) {
        double pvt = 0;  // 初始化PVT为0
        PriceVolumeData previousData = null;

        for (PriceVolumeData currentData : data) {
            // The first element has no predecessor and only seeds previousData, so an empty or
            // one-element list returns 0. Example: prices 10 then 11 with volume 200 add 0.1 * 200
            // = 20.
            if (previousData != null) {
                // 计算价格变化的比率
                double priceChangeRatio = (currentData.price - previousData.price) / previousData.price;
                // 根据公式：PVT(t) = PVT(t-1) + (当前价格 - 前一日价格) / 前一日价格 * 当前日成交量
                pvt += priceChangeRatio * currentData.volume;
            }
            previousData = currentData;
        }
        return pvt;
    }

    public static double main(int[] prices,int[] volumes) {

        // 由输入数组构建每个交易日的价格和成交量
        List<PriceVolumeData> data = new ArrayList<>();
        for(int i=0;i<prices.length;i++){
            // The int values widen to double in the constructor. volumes must be at least as long
            // as prices.
            data.add(new PriceVolumeData(prices[i], volumes[i]));
        }

        // 计算PVT
        double pvtValue = calculatePVT(data);
        System.out.println("Calculated PVT: " + pvtValue);
        return pvtValue;
    }
}
