import java.io.IOException;

import Translate.language;

/**
 * Reads the language tables: each getter returns the lines of one file of the English folder.
 */
public class nat {
	/**
	 * Relative to the working directory, and every method appends a bare file name, so the
	 * trailing slash is needed.
	 */
	static String folder = "article.wise.📑/English/";

	public static String[] read_System() throws IOException {
		return language.ReadTextFileToStringArray(folder + "System.txt");
	}

	public static String[] getPriceVolumeTren() throws IOException {
		return language.ReadTextFileToStringArray(folder + "PriceVolumeTren.txt");
	}

	public static String[] getVolumeAcceleration() throws IOException {
		return language.ReadTextFileToStringArray(folder + "VolumeAcceleration.txt");
	}

	public static String[] getVolumeFlowIndicator() throws IOException {
		return language.ReadTextFileToStringArray(folder + "VolumeFlowIndicator.txt");
	}

	public static String[] getVolumeOscillator() throws IOException {
		return language.ReadTextFileToStringArray(folder + "VolumeOscillator.txt");
	}

	public static String[] getVolumePriceDivergence() throws IOException {
		return language.ReadTextFileToStringArray(folder + "VolumePriceDivergence.txt");
	}

	public static String[] getVolumeReversal() throws IOException {
		return language.ReadTextFileToStringArray(folder + "VolumeReversal.txt");
	}

	public static String[] getVolumeWeightedAveragePrice() throws IOException {
		return language.ReadTextFileToStringArray(folder + "VolumeWeightedAveragePrice.txt");
	}

	public static String[] getVolumeWeightedMovingAverage() throws IOException {
		return language.ReadTextFileToStringArray(folder + "VolumeWeightedMovingAverage.txt");
	}
}
