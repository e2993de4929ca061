/*
 * Loads one language's game data from a bundled text file: the constructor matches the requested
 * file name against files and parses it with processFile. After line feeds are removed, the file
 * is split on semicolons into the alphabet, categories, interface strings, words, an accent flag
 * and optional ad strings, with lists separated by commas.
 */
package pl.bratarel.henker;

import com.badlogic.gdx.Gdx;

import java.util.regex.Pattern;

public class Words {
    public String alphabet;
    public String[] categories, words, guiStr, myAd;
    public boolean isAd=false;
    public String[] languages = new String[]{"english (USA)",
            "english (UK)",
            "español",
            "deutsch",
            "český",
            "français",
            "italiano",
            "svenska",
            "suomi",
            "nederlands",
            "dansk",
            "norsk",
            "portugues (Brasil)",
            "türk",
            "polski",
            "日本"};

    public String[] files = new String[]{"us.txt",
            "uk.txt",
            "es.txt",
            "de.txt",
            "cz.txt",
            "fr.txt",
            "it.txt",
            "se.txt",
            "fi.txt",
            "nl.txt",
            "dk.txt",
            "no.txt",
            "br.txt",
            "tr.txt",
            "pl.txt",
            "jp.txt"};
    public String alphabet_default = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    public boolean deAccent = true;

    /**
     * The fields stay null when loc matches no entry; languages and files are parallel arrays of
     * equal length.
     */
    public Words(String loc) {
        for (int i = 0; i < languages.length; i++) {
            if (loc.contentEquals(files[i])) {
                processFile(files[i]);
            }
        }
    }

    void processFile(String name) {
        isAd = false;
        String fileContent = Gdx.files.internal("data/" + name).readString("UTF8");
        //Remove new lines
        String fileWithNoNewLines = RemoveLineTerminationCharacters(fileContent);
        //Extract arrays by splitting the single string with the delimiter
        String[] arrays = fileWithNoNewLines.split(";");
        // At least five sections are required; fewer throw ArrayIndexOutOfBoundsException.
        alphabet = arrays[0];
        categories = arrays[1].split(",");
        guiStr = arrays[2].split(",");
        words = arrays[3].split(",");
        String accent = arrays[4];
        // If neither phrase appears, deAccent keeps its previous value; if both appear, the later
        // check leaves it false.
        if(accent.contains("accent true")) {
            deAccent = true;
        }
        if(accent.contains("accent false")) {
            System.out.println("accent false");
            deAccent = false;
        }

        if (arrays.length > 5) {
            myAd = arrays[5].split(",");
            isAd = true;
        }
    }

    public String RemoveLineTerminationCharacters(String inputText) {
        Pattern patternNewLine = Pattern.compile("\n");
        return patternNewLine.matcher(inputText).replaceAll("");
    }

}
