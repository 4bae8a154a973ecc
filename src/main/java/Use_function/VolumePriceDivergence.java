/*
 * Scans consecutive price and volume pairs and reports, as two fixed English messages, whether
 * price ever rose while volume fell and whether price ever fell while volume rose.
 */
package Use_function;

import java.util.Arrays;

public class VolumePriceDivergence {
    public static String[] checkVolumePriceDivergence(int[] prices, int[] volume) {
        if (prices.length != volume.length) {
            throw new IllegalArgumentException("价格数据和音量数据长度不匹配");
        }

        boolean positiveDivergence = false;
        boolean negativeDivergence = false;

        // 比较价格和成交量之间的关系
        for (int i = 1; i < prices.length; i++) {
            // A flag set by any single step stays set; steps where price or volume is unchanged
            // set neither, so prices 5,6,6 with volumes 9,8,10 mark only the negative case.
            if (prices[i] > prices[i - 1] && volume[i] < volume[i - 1]) {
                // 负背离：价格上涨时成交量下降
                negativeDivergence = true;
            } else if (prices[i] < prices[i - 1] && volume[i] > volume[i - 1]) {
                // 正背离：价格下跌时成交量上升
                positiveDivergence = true;
            }
        }

        String[] divergenceResult = new String[2];
        divergenceResult[0] = positiveDivergence ? "There is a positive divergence" : "No positive deviation";
        divergenceResult[1] = negativeDivergence ? "There is a negative divergence" : "No negative divergence";

        return divergenceResult;
    }

    public static String[] main(int[] prices, int[] volume) {
        // 调用方法并输出结果
        String[] result = checkVolumePriceDivergence(prices, volume);
        System.out.println("价格和音量的背离结果: ");
        System.out.println(Arrays.toString(result));
        return result;
    }
}
