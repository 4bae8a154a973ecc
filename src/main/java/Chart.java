import java.awt.Image;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

import org.knowm.xchart.XChartPanel;
import org.knowm.xchart.XYChart;
import org.knowm.xchart.XYChartBuilder;

public class Chart{
	
	
    /**
     * Plots data1 and data2 against their indexes and data3 as a separate series. name needs at
     * least three entries, and data2 must be as long as data1.
     */
    public static void main(double[] data1,double[] data2,double[] data3,String[] name) {
        // Create a line chart
        double[] xValues = new double[data1.length];
        // The x values are the indexes 0 to n-1, taken from data1's length.
        for (int i = 0; i < data1.length; i++) {
            xValues[i] = i;
        }
        
        // Create Chart
        XYChart chart = new XYChartBuilder().width(800).height(600).title("Line Chart with Three Data Series").xAxisTitle("Index").yAxisTitle("Value").build();

        // Add series to the chart
        chart.addSeries(name[0], xValues, data1);
        // This reuses data1's x values, so data2 must have the same length.
        chart.addSeries(name[1], xValues, data2);
        // The third series is a single point at x 2.5, so data3 must hold exactly one value.
        double[] xValues3 = {2.5}; // Example: Set the x-value for the third series
        chart.addSeries(name[2], xValues3, data3);
        
        // Show JFrame
        JFrame frame = new JFrame("Chart Example");
        // Closing the chart disposes only this window and leaves the rest of the program running.
        frame.setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
        
        //Add the ICON Image in JFrame Button
        try {
			// If the icon file cannot be read, the trace is printed and the window keeps its
			// default icon.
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
