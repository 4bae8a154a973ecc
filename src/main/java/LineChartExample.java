/*
 * Shows a list of numeric strings as a line chart in its own window. main_name uses each entry's
 * index as x and its parsed value as y, builds one XChart series from them, and puts the chart
 * panel in a frame with the shared title and icon. main does the same with the series named
 * "Value".
 */
import java.awt.Image;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

import org.knowm.xchart.XChartPanel;
import org.knowm.xchart.XYChart;
import org.knowm.xchart.XYChartBuilder;

public class LineChartExample {
    public static void main(String[] values) {
        main_name(values, "Value");
    }

    /**
     * Plots the numbers against their indexes as one series named seriesName.
     */
    public static void main_name(String[] values, String seriesName) {
        double[] xValues = new double[values.length];
        double[] yValues = new double[values.length];
        for (int i = 0; i < values.length; i++) {
            xValues[i] = i;
            // A non-numeric entry throws NumberFormatException here, before any window is made.
            yValues[i] = Double.parseDouble(values[i]);
        }

        XYChart chart = new XYChartBuilder().width(800).height(600).title("Line Chart").xAxisTitle("Index").yAxisTitle("Value").build();
        chart.addSeries(seriesName, xValues, yValues);

        // Show JFrame
        JFrame frame = new JFrame(AIS.windowTitle);
        // DISPOSE_ON_CLOSE closes only this chart, so the menu and other screens stay open.
        frame.setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);

        //Add the ICON Image in JFrame Button
        try {
			Image icon = ImageIO.read(new File(AIS.iconPath));
			frame.setIconImage(icon);
		}catch(IOException e) {
			e.printStackTrace();
		}

        frame.getContentPane().add(new XChartPanel(chart));
        frame.pack();
        frame.setVisible(true);
    }
}
