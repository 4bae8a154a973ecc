/*
 * Turns a series of integer volumes into a volume oscillator. main wraps each volume in a Trade,
 * truncates the two period arguments to ints and hands them to calculateVO. calculateVO builds one
 * simple moving average of volume per period through calculateMA. It lines the two average lists
 * up so each pair of windows ends on the same volume, and gives the short average's percentage
 * distance from the long one. The values are printed and returned.
 */
package Use_function;

import java.util.ArrayList;
import java.util.List;

public class VolumeOscillator {
    // 交易记录类，用于存储每个交易的价格和成交量
    static class Trade {
        double price;
        int volume;
        public Trade( int volume) {
            this.volume = volume;
        }
        public Trade(double price,int volume) {
            this.price = price;
            this.volume = volume;
        }
    }
    // 计算简单移动平均线

    private static double[] calculateMA(List<Trade> trades, int periods) {
        if (trades.size() < periods) {
            throw new IllegalArgumentException("交易数据不足以计算移动平均，需至少 " + periods + " 条数据");
        }

        // Window i averages volumes i through i+periods-1, so n volumes give n-periods+1 averages;
        // volumes 10,20,30,40 with periods 2 give 15, 25, 35.
        double[] ma = new double[trades.size() - periods + 1];
        for (int i = 0; i <= trades.size() - periods; i++) {
            double sum = 0;
            for (int j = 0; j < periods; j++) {
                sum += trades.get(i + j).volume;
            }
            ma[i] = sum / periods;  // 计算移动平均
        }

        return ma;
    }

    // 计算 Volume Oscillator（VO）指标
    public static double[] calculateVO(List<Trade> trades, int shortPeriod, int longPeriod) {
        if (trades.size() < shortPeriod || trades.size() < longPeriod) {
            throw new IllegalArgumentException("交易数据不足，无法计算 Volume Oscillator");
        }

        double[] shortMA = calculateMA(trades, shortPeriod);  // 计算短期移动平均
        double[] longMA = calculateMA(trades, longPeriod);    // 计算长期移动平均

        // 计算 VO
        int resultLength = Math.min(shortMA.length, longMA.length);
        // The longer list starts earlier; skipping its extra entries makes both windows end at
        // the same volume.
        int shortStart = shortMA.length - resultLength;
        int longStart = longMA.length - resultLength;
        double[] vo = new double[resultLength];
        for (int i = 0; i < resultLength; i++) {
            // Example: volumes 10,20,30,40 with periods 2 and 3 give shortMA 15,25,35 and longMA
            // 20,30; shortStart is 1, so VO is (25-20)/20*100 = 25 and (35-30)/30*100 ≈ 16.67. A
            // zero long average gives an infinite or NaN entry.
            vo[i] = ((shortMA[shortStart + i] - longMA[longStart + i]) / longMA[longStart + i]) * 100;  // 根据公式计算 VO 指标
        }
        return vo;
    }

    public static double[] main(int[] volumes,double x, double y) {
        // 由成交量构造交易记录
        List<Trade> trades = new ArrayList<>();
        for(int i=0;i<volumes.length;i++){
            trades.add(new Trade(volumes[i]));
        }
        // The casts drop any fraction, so 5.9 becomes 5.
        int shortPeriod = (int)x;
        int longPeriod = (int)y;

        // 计算并输出 VO
        double[] vo = calculateVO(trades, shortPeriod, longPeriod);
        try {
            for (int i = 0; i < vo.length; i++) {
                System.out.printf("VO[%d] = %.2f%n", i, vo[i]);
            }
        } catch (IllegalArgumentException e) {
            System.err.println("错误: " + e.getMessage());
        }
        return vo;
    }
}
