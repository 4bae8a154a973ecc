package CSV;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class WriteCSV {
    /**
     * Writes the values one per line and replaces the file. A write failure prints a stack trace.
     */
    public static void writeOneColumn(String filePath, String[] values) {
        try (PrintWriter writer = new PrintWriter(new FileWriter(filePath))) {
            for (String value : values) {
                writer.println(value);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
