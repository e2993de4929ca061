/*
 * Keeps game settings and counters in static fields that every screen reads and writes directly,
 * and saves them as text to app-local storage.
 */
package pl.bratarel.henker;

import com.badlogic.gdx.Gdx;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * Preferences are five lines in a local file, in a fixed order: sound, wins, losses, category,
 * language.
 */
public class Settings {
	
	public static boolean soundEnabled = true;
	/**
	 * The virtual screen size that the cameras and button layouts use.
	 */
	public static int width=480;
	public static int height=800;
	public static int gamesWon=0;
	public static int gamesLost=0;
	public static int category = 1;
	public static String language = "none";
	public static final String file = ".prefs";
	
	/**
	 * Reads lines in the order save writes them; a missing file or a bad line is swallowed, and
	 * fields not yet reached keep their current values, so language stays "none" on a first run.
	 */
	public static void load(){
		BufferedReader in = null;
		try{
			in = new BufferedReader(new InputStreamReader(Gdx.files.local(file).read()));
			soundEnabled = Boolean.parseBoolean(in.readLine());
			gamesWon = Integer.parseInt(in.readLine());
			gamesLost = Integer.parseInt(in.readLine());
			category = Integer.parseInt(in.readLine());
			language = in.readLine();
		}catch (Exception e){
			
		}finally {
			if(in!=null) try {in.close();}catch(IOException e) {}
		}	
	}
	
	public static void save(){
		BufferedWriter out = null;
		try{
			// write(false) replaces the file instead of appending to it.
			out = new BufferedWriter(new OutputStreamWriter(Gdx.files.local(file).write(false)));
			out.write(Boolean.toString(soundEnabled));
			out.newLine();
			out.write(Integer.toString(gamesWon));
			out.newLine();
			out.write(Integer.toString(gamesLost));
			out.newLine();
			out.write(Integer.toString(category));
			out.newLine();
			out.write(language);
			out.newLine();
		} catch(IOException e){
			
		} finally {
			if(out != null) try{out.close();} catch (IOException e){}
		}
		
	}
}
