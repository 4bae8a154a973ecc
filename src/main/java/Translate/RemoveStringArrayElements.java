/*
 * Copies the text files of the English folder into sibling folders. Path lists the entry names
 * there, and main drops the excluded names and prefixes the rest to build R, one source path per
 * name at the same index. Resulting lists the subfolders of article.wise.📑 as targets, and
 * FileAccess reads each R[j] and writes it under the same name into every target.
 */
package Translate;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RemoveStringArrayElements {
	/**
	 * Holds the same text as aE, so names listed from this folder can be turned back into paths
	 * with aE.
	 */
	static String language_name = System_folder.filePath_Menu;
	static String nation_name = "article.wise.📑/English/nation.txt"; // 替換成你的檔案名稱或路徑
	static String aE = "article.wise.📑/English/";
	static String article = "article.wise";
	
    public static void main(String[] args) {

        String[] path_name = Path();
        for (int i = 0 ; i < path_name.length ;i++){
            System.out.print(path_name[i]+"\n");
        }
        System.out.print("\n\n\n\n");
        String[] strArray = path_name;
        // removeAll drops every exact, case-sensitive match, so these four names never get a
        // source path in R.
        String[] exclude = {"AISSYS.txt", "options.txt", "nation.txt", "KEY.txt"}; // 你想要排除的字串元素

        List<String> resultList = new ArrayList<>(Arrays.asList(strArray));
        resultList.removeAll(Arrays.asList(exclude));

        String[] resultArray = resultList.toArray(new String[0]);
        
        String[] R = new String[resultArray.length];
        
        for (int i = 0 ; i < resultArray.length ;i++){
           
        	// R stays index-aligned with resultArray; for example, notes.txt becomes
        	// article.wise.📑/English/notes.txt.
        	R[i] = aE+resultArray[i];
            System.out.println("resultArray =" + resultArray[i] + "R =" + R[i]);
        }
        String[] Array = Resulting();

        String Filename ="";  
        String filename = "";
        
        String[] Article = ArticleResulting();
        // Pairs the i-th article.wise subfolder with the i-th article.wise.📑 subfolder by index,
        // so Array needs at least as many entries as Article; the lines read here are not kept.
        for (int i = 0; i < Article.length; i++) {
            for(int j = 0; j < exclude.length; j++) {
            Filename = Article[i] + "/" + exclude[j];
            readFileToArray(Filename);
            filename = Array[i] + "/" + exclude[j];
            System.out.print("Filename :"+Filename+"filename :"+filename+"\n");
            }
        }

    }

	
	/**
	 * Every folder in Array receives every name in resultArray, re-read from R[j] each time; R
	 * must be at least as long as resultArray and aligned with it, and existing target files are
	 * replaced.
	 */
	public static void FileAccess(String[] Array, String[] resultArray ,String[] R) {
		String filename = "" ;
		List<String> Filename = new ArrayList<>();
        for (int i = 0; i < Array.length; i++) {
            for(int j = 0; j < resultArray.length; j++) {
            	String[] lines = readFileToArray(R[j]);
            	if (lines == null) continue; // a subfolder or unreadable file is not copied
            	filename = Array[i] + "/" + resultArray[j];
                saveArrayToFile(lines , filename);
	            System.out.print(R[j]+"\n");
	
                }
            System.out.print("\n");
	        
            }
        
		
	}
	
    /**
     * An empty file gives an empty array, but any IOException, such as a missing file, gives null
     * after the trace is printed, so callers must test for null.
     */
    public static String[] readFileToArray(String filePath) {
        List<String> tempList = new ArrayList<>();

        try (BufferedReader reader = new BufferedReader(new FileReader(filePath))) {
            String line;
            while ((line = reader.readLine()) != null) {
                tempList.add(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return tempList.toArray(new String[0]);
    }
    
    public static void saveArrayToFile(String[] array, String filePath) {
        // FileWriter truncates or creates the file but fails when the parent folder is missing;
        // every element is followed by a line separator.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(filePath))) {
            for (String element : array) {
                writer.write(element);
                writer.newLine();
            }
            System.out.println("Array has been written to the file successfully!");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Lists only the immediate subdirectories of "article.wise", joined with a slash. A
     * missing folder gives an empty array. Listing order is whatever the file system returns.
     */
    public static String[] ArticleResulting() {
        String folderPath = "article.wise"; // 指定資料夾路徑
        File folder = new File(folderPath);
        List<String> fileNames = new ArrayList<>();
        if (folder.exists() && folder.isDirectory()) {
            File[] files = folder.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        System.out.println("article.wise: " + file.getName());
                        String filename = folderPath + "/" + file.getName();
                        // 將子資料夾路徑加入列表
                        fileNames.add(filename);
                    }
                }
            }
        } else {
            System.out.println("The specified path is not a valid directory.");
        }
        fileNames.forEach(System.out::println);
    	String[] resultArray = fileNames.toArray(new String[0]);
		return resultArray;
    }
    
    /**
     * Same as ArticleResulting but for article.wise.📑. When the English folder exists it is one of
     * these targets, and copying its files onto themselves keeps their content because reading
     * finishes before writing truncates.
     */
    public static String[] Resulting() {
        String folderPath = "article.wise.📑"; // 指定資料夾路徑
        File folder = new File(folderPath);
        List<String> fileNames = new ArrayList<>();
        if (folder.exists() && folder.isDirectory()) {
            File[] files = folder.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        System.out.println("Directory: " + file.getName());
                        String filename = folderPath + "/" + file.getName();
                        // 將子資料夾路徑加入列表
                        fileNames.add(filename);
                    }
                }
            }
        } else {
            System.out.println("The specified path is not a valid directory.");
        }
        fileNames.forEach(System.out::println);
    	String[] resultArray = fileNames.toArray(new String[0]);
		return resultArray;
    }
    
    /**
     * Returns the bare names of files and subfolders alike, in directory order; if the folder
     * cannot be opened, the trace is printed and the array is empty.
     */
    public static String[] Path() {
        Path dirPath = Paths.get(language_name);
        List<String> fileNames = new ArrayList<>();
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(dirPath)) {
            for (Path entry : stream) {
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
