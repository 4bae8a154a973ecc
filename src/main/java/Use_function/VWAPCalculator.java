/*
 * Computes one volume-weighted average price over a whole list of trades, after truncating each
 * input price and volume to an int.
 */
package Use_function;

import java.util.ArrayList;
import java.util.List;

import Use_function.VolumeOscillator.Trade;

public class VWAPCalculator {

    // 计算VWAP
    public static double calculateVWAP(List<Trade> trades) {
        double totalPriceVolume = 0;  // 交易价格与成交量的总和
        int totalVolume = 0;          // 总成交量

        for (Trade trade : trades) {
            // Example: prices 10 and 20 with volumes 1 and 3 give (10 + 60) / 4 = 17.5.
            totalPriceVolume += trade.price * trade.volume;  // 累计交易价格与成交量
            totalVolume += trade.volume;                     // 累计总成交量
        }

        // 防止除零错误
        if (totalVolume == 0) {
            // An empty list, or volumes summing to 0, returns 0.0 instead of dividing.
            return 0.0;
        }

        // VWAP = Σ(价格 * 成交量) / 总成交量
        return totalPriceVolume / totalVolume;
    }

    public static double main(double[] x,double[] y) {

        // 由输入数组构建交易列表（价格与成交量取整）
        List<Trade> trades = new ArrayList<>();
        for (int i=0;i<x.length;i++){
            // The cast drops the fraction toward zero, so 10.9 becomes 10 and 0.5 becomes 0.
            int priceInt = (int) x[i];
            int volumeInt = (int) y[i];
            trades.add(new Trade(priceInt, volumeInt));
        }

        // 计算VWAP
        double vwap = calculateVWAP(trades);
        System.out.printf("VWAP: %.2f%n", vwap);
        return vwap;
    }
}
