package CSV;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class data {
    /**
     * Returns the number of lines in the file, header included. A missing or unreadable file
     * prints a stack trace and counts the lines read until then.
     */
    public static int Read_data(String filePath) {
        int lineCount = 0;
        try (BufferedReader reader = new BufferedReader(new FileReader(filePath))) {
            while (reader.readLine() != null) {
                lineCount++;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return lineCount;
    }
}
