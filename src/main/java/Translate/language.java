/*
 * Copies each file of the English folder into every entry of article.wise.📑. Path gives the
 * English names and getPath gives the entries as full paths. For each entry and name, main creates
 * an empty file, reads the English file and writes its lines into the new one.
 */
package Translate;

import java.io.File;
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class language {
    static String language_name = System_folder.filePath_Menu;
	private static String main_folder_name = "article.wise.📑/";

    public static void main(String[] args) throws IOException {
      String[] path_name = Path();
      // getPath also returns plain files, not only folders; for those, creating a file inside
      // fails and the errors are printed.
      String[] get_name = getPath(main_folder_name);
      for (int i = 0 ; i < get_name.length ;i++){
    	for (int j = 0 ; j < path_name.length ;j++){
            System.out.print(get_name[i] + "                     " + path_name[j] + "\n");
    		CreateEmptyFile(get_name[i] ,path_name[j]);
            // ReadTextFileToStringArray lets IOException escape, so an unreadable or non-UTF-8
            // English file, or a subfolder among the names, ends main and skips every remaining
            // copy.
            String[] word = ReadTextFileToStringArray(language_name+path_name[j]);
            WriteArrayToTextFile(word, get_name[i] + "/" + path_name[j]);
    	}

      }

    }
    public static void WriteArrayToTextFile(String[] word, String name) {
        Path path = Paths.get(name);
        try {
            // Files.write with no options creates or truncates the file and writes each element in
            // UTF-8, followed by a line separator.
            Files.write(path, Arrays.asList(word));
            System.out.println("檔案已成功寫入。");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void Show_content(String[] word) {
        for (int i =0 ; i < word.length ;i++){
        	System.out.print(word[i]+"\n");
        }
		
	}
	public static String[] ReadTextFileToStringArray(String name) throws IOException {
        Path path = Paths.get(name);
        List<String> lines = Files.readAllLines(path);
        String[] contentArray = lines.toArray(new String[0]);
        return contentArray;
    }
    public static void CreateEmptyFile(String language1, String name) {
        File file = new File(language1 +"/"+name);

        try {
            if (file.createNewFile()) {
                System.out.println("File created successfully!");
            } else {
                System.out.println("File already exists.");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public static String[] getPath(String name) {

        Path dirPath = Paths.get(name);
        List<String> fileNames = new ArrayList<>();
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(dirPath)) {
            for (Path entry : stream) {
                // The entry is resolved against the given folder, so this yields paths such as
                // article.wise.📑/English rather than bare names.
                fileNames.add(entry.toString());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        String[] filePathsArray = fileNames.toArray(new String[0]);
		return filePathsArray;
    }
    public static String[] Path() {
        Path dirPath = Paths.get(language_name);
        List<String> fileNames = new ArrayList<>();
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(dirPath)) {
            for (Path entry : stream) {
                // Bare names only, which main later joins to language_name and to each target
                // folder.
                fileNames.add(entry.getFileName().toString());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        int i=0;
        String[] path = new String[fileNames.size()];
        for (String fileName : fileNames) {
        	path[i] = fileName;
        	i++;
        }

        return path;
    }
}
