/*
 * Runs a hangman round. The constructor loads the word list for the saved language, lays out the
 * letter, control and category buttons, and draws the first word. Each frame, update handles input
 * for the current gamestate and present draws it. A guess rewrites guessedWord, a copy of the word
 * in which revealed positions become "_", and prepareWordToPrint counts those positions to detect
 * a win; the tenth miss loses. Win and loss counts live in Settings, and the options view lists
 * categories, scrolling them by drag when there are ten or more.
 */
package pl.bratarel.henker;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MainScreen extends Screen {
	
	float elapsed;
	int state;
	
	/**
	 * wordToGuess is the uppercase word as drawn, guessedWord has the same length with revealed
	 * positions set to "_", and wordToPrint is the spaced display string built from both.
	 */
	String wordToPrint;
	String wordToGuess;
	String guessedWord;
	
	/**
	 * Drag tracking for the options list: diffTouchY's sign picks the scroll direction in present,
	 * and speed is half its size.
	 */
	float prevTouchY = 0, currTouchY = 0, diffTouchY = 0;
	
	/**
	 * Vertical centre of the camera while the category list is scrolled; 400 is the top of the
	 * list.
	 */
	float camY = Settings.height/2;
	float speed =0;
	
	boolean justPressed = false;
	
	/**
	 * Hangman stages indexed by failedOccurences, which runs 0..10 because the round ends on the
	 * tenth miss, so the index stays inside these 11 entries.
	 */
	TextureRegion[] gfx = { Assets.h1, Assets.h2, Assets.h3, Assets.h4, Assets.h5, Assets.h6, Assets.h7, Assets.h8, Assets.h9, Assets.h10, Assets.h11 };

	/**
	 * Index into words.categories, where 0 makes prepareWords take every word regardless of
	 * category.
	 */
	int category = 1;
		

	static final int GAME_READY = 0;
	static final int GAME_RUNNING = 1;
	static final int GAME_PAUSED = 2;
	static final int GAME_LEVEL_END = 3;
	static final int GAME_OVER = 4;
	static final int GAME_OPTIONS = 5;
	static final int GAME_AD = 6;

	int gamestate;

	boolean victoryFlag = false;
	boolean failedFlag = false;

	int failedOccurences = 0; 

	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Vector3 touchPoint;

	Words words;
	
	Button optionsBt;
	Button retryBt;
	Button resetBt;
	Button langBt;
	public List<Button> catButtons;

	List<LetterButton> letterButtons;

	private List<String> wordList;
	Random rnd;
	
	public MainScreen(Game game) {
		super(game);
		Gdx.input.setCatchBackKey(true);
        HelperTools.prepareTouch();
        HelperTools.isTouched =true;
        HelperTools.wasTouched =true;
		guiCam = new OrthographicCamera(Settings.width, Settings.height);
		guiCam.position.set(Settings.width / 2, Settings.height / 2, 0);
		batcher = new SpriteBatch();
		touchPoint = new Vector3();
		
	System.out.println(Settings.language);
	words = new Words(Settings.language);	

		category = Settings.category;
		
        System.out.println(words.categories.length);

        // A saved category past the end of this language's list falls back to 1, e.g. saved 7 with
        // 5 categories gives 1.
        if(category>words.categories.length-1){
        	category=1;
        }
        
		
		optionsBt = new Button(30f,80f,100,60,batcher);		
		optionsBt.setGfx(Assets.transparentSquare);

		retryBt = new Button(350f,80f,100,60,batcher);
		retryBt.setGfx(Assets.transparentSquare);

		resetBt = new Button(190f,80f,100,60,batcher);
		resetBt.setGfx(Assets.transparentSquare);

		langBt = new Button(190f,80,100,60,batcher);
		langBt.setGfx(Assets.transparentSquare);
		
		catButtons = new ArrayList<Button>();
		
		// Category buttons go down from y=700 in 65-unit steps, e.g. i=3 sits at 505, so long
		// lists run below the screen and need the scrolling in present.
		int sep=65;
		for(int i=0;i<words.categories.length;i++){
			Button bt = new Button(0f,700-sep*i,Settings.width,50f,batcher);
			bt.setGfx(Assets.transparentSquare);
			catButtons.add(bt); 
		}
		
		letterButtons = new ArrayList<LetterButton>();
		LetterButton b;

			// lay the alphabet out in rows of 7 and 8 letters, alternately offset
			int k=0;
			float startX = 30f;
			float startY = 30f;
			int col=0, row=0;
			while(k<words.alphabet.length()){
				// x is col*60+startX and y is 330-row*60, so the eighth letter (k=7) lands at row
				// 1, col 0, x=0, y=270.
				b = new LetterButton(col*60+startX,300 + startY + (-row*60) ,60f,60f,batcher,words.alphabet.substring(k,k+1));
				letterButtons.add(b);
				k++;
				col++;
				if(row==0){
					if(col==7){
						row++;
						col=0;
						startX=0;
					}
				}
				if(row==1){
					if(col==8){
						row++;
						col=0;
						startX=30;
					}
				}
				if(row==2){
					if(col==7){
						row++;
						col=0;
						startX=0;
					}
				}
				if(row==3){
					if(col==8){
						row++;
						col=0;
						startX=30;
					}
				}
			} 			
		wordList = new ArrayList<String>();	
		rnd = new Random();
		// Order matters: the list must be filled before a word is drawn, and clearButtonLetters
		// reads wordToGuess for the "jp.txt" layout.
		prepareWords();
		getNewWord();	
		prepareWordToPrint();

		clearButtonLetters();		
		gamestate=GAME_RUNNING;
		game.interstitialShow();
	}
	/**
	 * Reactivates every letter button for a new word; for "jp.txt" the button letters are instead
	 * taken from the word by fillButtonLetters.
	 */
	public void clearButtonLetters(){
		for(int i=0;i<letterButtons.size();i++){
			letterButtons.get(i).active = true;
		}
		if(Settings.language.contentEquals("jp.txt")){
			fillButtonLetters();
		}
	}
	/**
	 * Puts each character of wordToGuess on a distinct random button by drawing indices from a
	 * pool; buttons not drawn keep their earlier letters, and a word longer than the button count
	 * makes nextInt(0) throw IllegalArgumentException.
	 */
	public void fillButtonLetters(){
		List<Integer> btIdx = new ArrayList<Integer>();
		int k=0;
		while(k<letterButtons.size()){
			btIdx.add(k++);
		}
		for(int i=0;i<letterButtons.size();i++){
			Integer idx = btIdx.get(rnd.nextInt(btIdx.size()));
			btIdx.remove(idx);
		}		
		btIdx.clear();
		
		k=0;
		while(k<letterButtons.size()){
			btIdx.add(k++);
		} 
		
		// put each letter of the word on a randomly chosen button
		for(k=0;k<wordToGuess.length();k++){			
			Integer idx = btIdx.get(rnd.nextInt(btIdx.size()));
		LetterButton b = letterButtons.get(idx);
			b.setLetter(wordToGuess.substring(k, k+1));
			// idx is an Integer, so this removes that value from the pool rather than the element
			// at that position.
			btIdx.remove(idx);
		}
	}
	/**
	 * words.words is a flat list of word/category pairs, e.g. ["cat","2","dog","1"] with category
	 * 2 yields ["CAT"].
	 */
	public void prepareWords(){
		wordList.clear();
		for(int i=0;i<words.words.length;i+=2){
			if (category > 0){
				if(words.words[i+1].contentEquals(Integer.toString(category))){
					wordList.add(words.words[i].toUpperCase());
				}
			} else {
				wordList.add(words.words[i].toUpperCase());
			}
		}
	}
	/**
	 * Drawn words are removed, so none repeats until the list runs empty and is refilled; an empty
	 * category leaves nextInt(0) to throw.
	 */
	public void getNewWord(){	
		victoryFlag = false;
		failedFlag = false;
		failedOccurences = 0;
				
		if(wordList.size()==0){
			prepareWords();
		}
		
		int i = rnd.nextInt(wordList.size());

		String word = wordList.get(i);
		wordList.remove(i);
		guessedWord = word;
		wordToGuess = word;
		wordToPrint = " ";
		for(i=0;i<wordToGuess.length();i++){
			wordToPrint+=wordToGuess.substring(i,i+1)+" ";
		}
		
		// Separators become "_" up front, so they show and count as revealed, e.g. "ICE-CREAM"
		// becomes "ICE_CREAM"; with deAccent, accents are stripped so a plain letter matches its
		// accented forms, and "Ł" is pre-revealed too.
		if(words.deAccent){
			guessedWord = HelperTools.deAccent(guessedWord).replace(" ", "_");
			guessedWord = HelperTools.deAccent(guessedWord).replace("-", "_");
			guessedWord = HelperTools.deAccent(guessedWord).replace("'", "_");
			guessedWord = HelperTools.deAccent(guessedWord).replace(".", "_");
			guessedWord = HelperTools.deAccent(guessedWord).replace("Ł", "_");
		} else {
			guessedWord = guessedWord.replace(" ", "_");
			guessedWord = guessedWord.replace("-", "_");
			guessedWord = guessedWord.replace("'", "_");
			guessedWord = guessedWord.replace(".", "_");
		}
	}
	/**
	 * A guess replaces every match of the letter with "_"; if nothing changed it is a miss, e.g.
	 * guessedWord "CAT" with "A" gives "C_T", but "X" leaves it unchanged and adds one miss.
	 */
	public void checkTheLetter(String letter){
		String replaced;
		if(words.deAccent){
			replaced = HelperTools.deAccent(guessedWord).replace(letter, "_");
		} else {
			replaced = guessedWord.replace(letter, "_");
		}
		if(guessedWord.contentEquals(replaced)){		
			failedOccurences++;
		}
		guessedWord = replaced;
		
		int i = prepareWordToPrint();
		// The count equals the length only when every position, separators included, has been
		// revealed.
		if(i==wordToGuess.length()){
			victoryFlag =true;
			gamestate=GAME_OVER;
			Settings.gamesWon++;
		}
			
		if(failedOccurences>9){
			Settings.gamesLost++;
			gamestate=GAME_OVER;
		}
	}

	/**
	 * A position counts as revealed where guessedWord holds "_" (it keeps the word's letters, without
	 * their accents when the file says so). Unrevealed letters print "_"; returns how many letters
	 * are revealed.
	 */
	public int prepareWordToPrint(){
		// E.g. wordToGuess "CAT" with guessedWord "C_T" prints " _ A _ " and returns 1.
		int i;
		int k=0;
		wordToPrint = " ";
		for(i=0;i<wordToGuess.length();i++){
			if(!guessedWord.substring(i, i+1).contentEquals("_")){
				wordToPrint+="_ ";
			} else {
				wordToPrint+=wordToGuess.substring(i,i+1)+" ";
				k++;				
			}
		}
		return k;
	}
		
	@Override
	public void update(float deltaTime){

		elapsed += deltaTime;

		HelperTools.updateTouch();
		// Back or space shows the ad wall where the language file has an ad, and quits otherwise.
		if(Gdx.input.isKeyPressed(Keys.BACK) ||Gdx.input.isKeyPressed(Keys.SPACE) ){
			if(words.isAd){
				gamestate=GAME_AD;
			} else {
				Gdx.app.exit();
			}
		}
		
		// GAME_AD has no case here because its input is read inside presentMyAdWall while drawing.
		switch (gamestate) {
		case GAME_READY:
			break;
		case GAME_RUNNING:
			updateGameRunning(deltaTime);
			break;

		case GAME_OVER:
			updateGameOver();
			break;
			
		case GAME_OPTIONS:
			updateOptions();
			break;
		}
	}
		private void updateGameRunning(float deltaTime) {
		LetterButton b;
		
		if (Gdx.input.justTouched()) {
			// Maps the touch from screen pixels into the camera's 480x800 coordinates, which is
			// the space the button bounds use.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),	0));
			
			for(int i=0;i<letterButtons.size();i++){
				b = letterButtons.get(i);
				
				// The active check keeps a used letter from being counted again as a miss.
				if(b.hitTest(touchPoint) && b.active){
						b.active = false;
						checkTheLetter(b.getLetter());

				}
			}
			if(optionsBt.hitTest(touchPoint.x, touchPoint.y)){
				gamestate=GAME_OPTIONS;
				// Returning skips the retry test for this touch once the view switched.
				return;
			}
			if(retryBt.hitTest(touchPoint.x, touchPoint.y)){
				getNewWord();
				prepareWordToPrint();
				clearButtonLetters();							
				gamestate = GAME_RUNNING;	
			}			
		}
	}
	private void updateGameOver() {
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),	0));

			// The else-if chain lets only the first button hit act on a touch.
			if(optionsBt.hitTest(touchPoint.x, touchPoint.y)){
				gamestate=GAME_OPTIONS;
			}else 
			if(retryBt.hitTest(touchPoint.x, touchPoint.y)){
				getNewWord();
				prepareWordToPrint();
				clearButtonLetters();								
				gamestate = GAME_RUNNING;	
				// check interstitial
				Admob.show_interval();
				Admob.load_interval();
			} else 
			if(resetBt.hitTest(touchPoint.x, touchPoint.y)){
				Settings.gamesLost=0;
				Settings.gamesWon=0;
			} 			
		}
	}
	private void updateOptions() {
		// The drag distance is measured from where the touch began, not from the last frame, e.g.
		// a start at 600 and a current 560 give diff 40 and speed 20.
		if(HelperTools.touchBegin()){
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			prevTouchY = touchPoint.y;

		}
		if(HelperTools.touchContinue()){
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			currTouchY = touchPoint.y;
			diffTouchY = prevTouchY - currTouchY;
			System.out.println(diffTouchY);
			speed = Math.abs(diffTouchY / 2);
		}		
		if(HelperTools.touchEnd()){
			speed=0;
		}	


		// a release without dragging selects a category
		if(HelperTools.touchEnd()){
			// A category is picked only if no drag moved currTouchY away from the start; the
			// choice is saved and the round restarts with it.
			if(prevTouchY == currTouchY){
				guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),	0));
				// catButtons was built from the same categories array, so index i matches category
				// i.
				for(int i=0;i<words.categories.length;i++){
					Button bt = catButtons.get(i);					
					if(bt.hitTest(touchPoint.x, touchPoint.y)){
						Settings.category=i;
						Settings.save();
						restartGame();
						return;
					}		
				}
			}
		}
	}		
	/**
	 * Rebuilds the word list so the next word comes from the newly chosen category.
	 */
	private void restartGame(){

		category = Settings.category;
		gamestate  = GAME_RUNNING;
		prepareWords();
		getNewWord();	
		prepareWordToPrint();
		clearButtonLetters();
	
	}
	@Override
	public void present(float deltaTime){
		GLCommon gl = Gdx.gl;
		gl.glClearColor(0.5f, 0.5f, 0.5f, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		// long category lists scroll in the options view
		if(words.categories.length>=10){
			if(gamestate == GAME_OPTIONS){
				// camY moves by speed each frame in the drag's direction and is clamped between
				// 400 and 400-(height+2)*count+50, e.g. 50-unit buttons and 12 categories give a
				// floor of -174.
				if(diffTouchY>0){
					camY+=speed;
				}
				if(diffTouchY<0){
					camY-=speed;
				}
				if(camY>=Settings.height/2){
					camY = Settings.height/2;
				}
				if(camY<=(Settings.height/2 - (catButtons.get(0).butt.height+2) * words.categories.length+50 )){
					camY=Settings.height/2 - (catButtons.get(0).butt.height+2) * words.categories.length + 50;
				}
		guiCam.position.set(Settings.width / 2, camY, 0);				
			} else {
				guiCam.position.set(Settings.width / 2, Settings.height / 2, 0);	
			}
		}
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		batcher.begin();
		switch (gamestate) {
		case GAME_READY:
			break;
		case GAME_RUNNING:
			presentGameRunning();
			break;

		case GAME_OVER:
			presentGameOver();
			break;
			
		case GAME_OPTIONS:
			presentOptions();
			break;
			
		case GAME_AD:
			presentMyAdWall();
			break;
		}
		batcher.end();
	}
	private void presentGameRunning() {

		batcher.draw(Assets.background, 0, 0);

		batcher.draw(gfx[failedOccurences], 125f, 400f);

		// The header is the prefix text followed by the current category's name.
		HelperTools.printCentered(words.guiStr[0]+words.categories[category],batcher, Assets.font2,Settings.height);

		printWord(wordToPrint, 500f);

		for(int i=0;i<letterButtons.size();i++){
		LetterButton b = letterButtons.get(i);
			if(b.active){
				b.print(0, 1f, 1f, 1f, 1f);
			} else {
				b.print(0, 0, 0, 0, 1f);
			}
		}
		
		optionsBt.printBg(words.guiStr[1],Assets.font2);
		retryBt.printBg(words.guiStr[2],Assets.font2);
	}	

	private void presentGameOver() {
		batcher.draw(Assets.background, 0, 0);
		batcher.draw(gfx[failedOccurences], 125f, 400f);
		if(victoryFlag){
			HelperTools.printCentered(words.guiStr[5],batcher,Assets.font,500f);
		} else {
			HelperTools.printCentered(words.guiStr[6],batcher,Assets.font,500f);
		}
		
		HelperTools.printCentered(words.guiStr[7],batcher,Assets.font,400f);

		printWord(wordToGuess, 350f);
		
		HelperTools.printCentered(words.guiStr[8]+String.valueOf(Settings.gamesWon),batcher, Assets.font2,280f);
		HelperTools.printCentered(words.guiStr[9]+String.valueOf(Settings.gamesLost),batcher,Assets.font2,230f);
		optionsBt.printBg(words.guiStr[1],Assets.font2);
		retryBt.printBg(words.guiStr[2],Assets.font2);
		resetBt.printBg(words.guiStr[3],Assets.font2);
	}

	private void presentOptions(){
		// The background follows camY so it stays behind the scrolled list.
		batcher.draw(Assets.background, 0, camY-Settings.height/2);
		batcher.draw(gfx[failedOccurences], 125f, 400f);
		
		HelperTools.printCentered(words.guiStr[4],batcher,Assets.font2,Settings.height);

		for (int i=0;i<words.categories.length;i++){
			Button bt = catButtons.get(i);
			bt.printBg(words.categories[i],Assets.font2);
		}
	}
	
	// falls back to the smaller font when the word is too wide for the screen
	private void printWord(String word, float y){
        // Width is measured in the larger font, and the smaller one is used when it exceeds the
        // screen width minus 10.
        BitmapFont.TextBounds txb = Assets.font.getBounds(word);
        if(txb.width>(Settings.width-10)){
        	HelperTools.printCentered(word,batcher,Assets.font2,y);
        } else {
        	HelperTools.printCentered(word,batcher,Assets.font,y);
        }
	}
	/**
	 * Builds its buttons every frame and handles their touches here: yes quits, no starts a fresh
	 * word, and download passes myAd[2] to game.fetchURL.
	 */
	private void presentMyAdWall(){
		batcher.draw(Assets.background,0,0);
		batcher.draw(Assets.ad,Settings.width/2-Assets.ad.getRegionWidth()/2,500);
        Assets.font2.drawWrapped(batcher,words.myAd[0],0,490,Settings.width, BitmapFont.HAlignment.CENTER);
        Button download = new Button(40,400,400,60,batcher);
        download.setGfx(Assets.transparentSquare);
        download.printBg(words.myAd[1], Assets.font2);

        HelperTools.printCentered(words.guiStr[11], batcher, Assets.font2, 200);
		Button yes = new Button(30,100,100,60,batcher);
		yes.setGfx(Assets.transparentSquare);
		yes.printBg(words.guiStr[12], Assets.font2);
		Button no = new Button(350,100,100,60,batcher);
		no.setGfx(Assets.transparentSquare);
		no.printBg(words.guiStr[13],Assets.font2);

		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),	0));
			if(yes.hitTest(touchPoint.x, touchPoint.y)){
				Gdx.app.exit();
			} else if (no.hitTest(touchPoint.x, touchPoint.y)) {
                getNewWord();
                prepareWordToPrint();
                clearButtonLetters();
                gamestate = GAME_RUNNING;
        	} else if (download.hitTest(touchPoint.x, touchPoint.y)) {
        		game.fetchURL(words.myAd[2]);
        	}
		}
		
	}
	
	@Override
	public void pause() {
		// Saving here keeps the counters and category across the app being paused or killed.
		Settings.save();            
	}

	@Override
	public void resume() {}
	@Override
	public void dispose() {
		batcher.dispose();
	}
}
