import java.awt.Image;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

import org.knowm.xchart.XChartPanel;
import org.knowm.xchart.XYChart;
import org.knowm.xchart.XYChartBuilder;

public class ChartExample {
    /**
     * Plots both arrays against their indexes. data2 must be as long as data1, because both series
     * share one set of x values.
     */
    public static void main(double[] data1,double[] data2,String Series1,String Series2) {
        // Create a line chart
        double[] xValues = new double[data1.length];
        for (int i = 0; i < data1.length; i++) {
            xValues[i] = i;
        }
        
     
        XYChart chart = new XYChartBuilder().width(800).height(600).title("Line Chart with Two Data Series").xAxisTitle("Index").yAxisTitle("Value").build();

        // Add series to the chart
        chart.addSeries(Series1, xValues, data1);
        chart.addSeries(Series2, xValues, data2);
        
        // Show JFrame
        JFrame frame = new JFrame(AIS.windowTitle);
        // The window is titled from AIS.windowTitle, not from the series names.
        frame.setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
        
        //Add the ICON Image in JFrame Button
        try {
			// A failed icon read only prints a trace, and the chart still opens.
			Image icon = ImageIO.read(new File(AIS.iconPath));
			//新增Icon圖片
			frame.setIconImage(icon);
		}catch(IOException e) {
			e.printStackTrace();
		}
        
        frame.getContentPane().add(new XChartPanel(chart));
        frame.pack();
        frame.setVisible(true);
    }
}
