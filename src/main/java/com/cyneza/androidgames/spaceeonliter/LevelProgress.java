/*
 * Holds the game's persistent state in public static fields that any code can read and change:
 * mission records, credits, shop purchases, consumable counts, tutorial and achievement flags, and
 * settings. The state moves to and from a newline-separated text file through the framework's
 * FileIO. save writes one value per line, in a fixed order, to file2, and load2 reads that same
 * order back. load reads an older layout from file that lacks the two unlock lines. Each loader
 * overwrites fields in file order and stops silently at the first IOException or
 * NumberFormatException, so a damaged file leaves the later fields as they were; all four methods
 * are static synchronized and therefore share the class lock.
 */
package com.cyneza.androidgames.spaceeonliter;

import android.os.Environment;

import com.cyneza.androidgames.framework.FileIO;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * Every member is static, so the fields form a single process-wide record that reset, load, load2
 * and save act on directly, with no instance involved.
 */
public class LevelProgress {
	/**
	 * Name of the older save file, which only load reads; save never writes to it, so after any
	 * save the data that load2 expects lives in file2.
	 */
	public static final String file = ".sunkenfateLevelProgresslite";
	/**
	 * Name of the current save file: save writes it and load2 reads it back, line by line, in the
	 * same order.
	 */
	public static final String file2 = ".spaceeonLevelProgress";

	public static int unlockedLevels = 1;
    
    public static int MissionOneHigh = 0;
    public static int MissionTwoHigh = 0;
    public static int MissionThreeHigh = 0;
    public static int MissionFourHigh = 0;
    public static int MissionFiveHigh = 0;
    public static int MissionSixHigh = 0;
    public static int MissionSevenHigh = 0;
    public static int MissionEightHigh = 0;
    public static int MissionNineHigh = 0;
    public static int MissionTenHigh = 0;
    public static int MissionElevenHigh = 0;
    public static int MissionTwelveHigh = 0;
    public static int MissionThirteenHigh = 0;
    public static int MissionFourteenHigh = 0;
    public static int MissionFifteenHigh = 0;
    public static int MissionSixteenHigh = 0;
    public static int MissionSeventeenHigh = 0;
    public static int MissionEighteenHigh = 0;
    public static int MissionNineteenHigh = 0;
    public static int MissionTwentyHigh = 0;
    
    public static long MissionOneTime = 0;
    public static long MissionTwoTime = 0;
    public static long MissionThreeTime = 0;
    public static long MissionFourTime = 0;
    public static long MissionFiveTime = 0;
    public static long MissionSixTime = 0;
    public static long MissionSevenTime = 0;
    public static long MissionEightTime = 0;
    public static long MissionNineTime = 0;
    public static long MissionTenTime = 0;
    public static long MissionElevenTime = 0;
    public static long MissionTwelveTime = 0;
    public static long MissionThirteenTime = 0;
    public static long MissionFourteenTime = 0;
    public static long MissionFifteenTime = 0;
    public static long MissionSixteenTime = 0;
    public static long MissionSeventeenTime = 0;
    public static long MissionEighteenTime = 0;
    public static long MissionNineteenTime = 0;
    public static long MissionTwentyTime = 0;
    
    public static int MissionOneStar = 0;
    public static int MissionTwoStar = 0;
    public static int MissionThreeStar = 0;
    public static int MissionFourStar = 0;
    public static int MissionFiveStar = 0;
    public static int MissionSixStar = 0;
    public static int MissionSevenStar = 0;
    public static int MissionEightStar = 0;
    public static int MissionNineStar = 0;
    public static int MissionTenStar = 0;
    public static int MissionElevenStar = 0;
    public static int MissionTwelveStar = 0;
    public static int MissionThirteenStar = 0;
    public static int MissionFourteenStar = 0;
    public static int MissionFifteenStar = 0;
    public static int MissionSixteenStar = 0;
    public static int MissionSeventeenStar = 0;
    public static int MissionEighteenStar = 0;
    public static int MissionNineteenStar = 0;
    public static int MissionTwentyStar = 0;
    
    public static int Credits = 0;
    
    //shop booleans
    public static boolean aluminum = false;
    public static boolean gammaray = false;
    public static boolean helper1 = false;
    
    public static boolean steel = false;
    public static boolean auto = false;
    public static boolean helper2 = false;
    
    public static boolean titanium = false;
    public static boolean laststand = false;
    public static boolean nuclear = false;
    
    public static int healthpack = 0;
    public static int shieldpack = 0;
    public static int megablast = 0;
    
    public static int healthpack2 = 0;
    public static int shieldpack2 = 0;
    public static int megablast2 = 0;
    
    public static int healthpack3 = 0;
    public static int shieldpack3 = 0;
    public static int megablast3 = 0;
    
    public static String lastlevelplayed = "0";
    public static int lastscore = 0;
    public static long lasttime = 0;
    public static int lastmoney = 0;
    
    //tutorial shown boolean
    public static boolean firstplay = true;
    public static boolean secondplay = true;
    public static boolean thirdplay = true;
    public static boolean firstmission = true;
    public static boolean secondmission = true;
    public static boolean thirdmission = true;
    public static boolean shopopen = false;
    
    //achievements
	public static boolean achievement1c = false;
	public static boolean achievement2c = false;
	public static boolean achievement3c = false;
	public static boolean achievement4c = false;
	public static boolean achievement5c = false;
	public static boolean achievement6c = false;
	public static boolean achievement7c = false;
	public static boolean achievement8c = false;
	public static boolean achievement9c = false;
	public static boolean achievement10c = false;
	
    public static int totalcreditsearned = 0;
    
    public static int activeship = 0;
    
    /**
     * Not part of either file layout and not assigned by reset, so it keeps its initial value
     * unless other code changes it.
     */
    public static String stringa = "YOUR_LICENSE_KEY_PART";
    
    public static boolean endoftrial = false;
    public static boolean soundon = true;
    public static boolean unlocknormal = false;
    public static boolean unlockextreme = false;
    
    public static boolean helper1equipped = false;
    public static boolean helper2equipped = false;
    
    public static boolean invertY = false;
    /**
     * Written through Float.toString, so the default 1 is stored as the text 1.0, which
     * Float.parseFloat reads back as 1.0f.
     */
    public static float sensitivity = 1;

	public static int pvpWins = 0;
	public static boolean rated = false;
	
	public static int timesplayed = 0;
    
    /**
     * Puts every field the files store back to its declared default, except unlocknormal and
     * unlockextreme, which it leaves alone. It writes nothing to disk, so the earlier values
     * return on the next load unless save runs first.
     */
    public static synchronized void reset() {
    	
        unlockedLevels = 1;
        MissionOneHigh = 0;
        MissionTwoHigh = 0;
        MissionThreeHigh = 0;
        MissionFourHigh = 0;
        MissionFiveHigh = 0;
        MissionSixHigh = 0;
        MissionSevenHigh = 0;
        MissionEightHigh = 0;
        MissionNineHigh = 0;
        MissionTenHigh = 0;
        MissionElevenHigh = 0;
        MissionTwelveHigh = 0;
        MissionThirteenHigh = 0;
        MissionFourteenHigh = 0;
        MissionFifteenHigh = 0;
        MissionSixteenHigh = 0;
        MissionSeventeenHigh = 0;
        MissionEighteenHigh = 0;
        MissionNineteenHigh = 0;
        MissionTwentyHigh = 0;
        
        MissionOneTime = 0;
        MissionTwoTime = 0;
        MissionThreeTime = 0;
        MissionFourTime = 0;
        MissionFiveTime = 0;
        MissionSixTime = 0;
        MissionSevenTime = 0;
        MissionEightTime = 0;
        MissionNineTime = 0;
        MissionTenTime = 0;
        MissionElevenTime = 0;
        MissionTwelveTime = 0;
        MissionThirteenTime = 0;
        MissionFourteenTime = 0;
        MissionFifteenTime = 0;
        MissionSixteenTime = 0;
        MissionSeventeenTime = 0;
        MissionEighteenTime = 0;
        MissionNineteenTime = 0;
        MissionTwentyTime = 0;
             
        MissionOneStar = 0;
        MissionTwoStar = 0;
        MissionThreeStar = 0;
        MissionFourStar = 0;
        MissionFiveStar = 0;
        MissionSixStar = 0;
        MissionSevenStar = 0;
        MissionEightStar = 0;
        MissionNineStar = 0;
        MissionTenStar = 0;
        MissionElevenStar = 0;
        MissionTwelveStar = 0;
        MissionThirteenStar = 0;
        MissionFourteenStar = 0;
        MissionFifteenStar = 0;
        MissionSixteenStar = 0;
        MissionSeventeenStar = 0;
        MissionEighteenStar = 0;
        MissionNineteenStar = 0;
        MissionTwentyStar = 0;
        
        // Credits returns to 0, but nothing here touches the save file; only a later save makes
        // the cleared balance persist.
        Credits = 0;
        
        //shop booleans
        aluminum = false;
        gammaray = false;
        helper1 = false;
        
        steel = false;
        auto = false;
        helper2 = false;
        
        titanium = false;
        laststand = false;
        nuclear = false;
        
        healthpack = 0;
        shieldpack = 0;
        megablast = 0;
        
        healthpack2 = 0;
        shieldpack2 = 0;
        megablast2 = 0;
        
        healthpack3 = 0;
        shieldpack3 = 0;
        megablast3 = 0;
        
        lastlevelplayed = "0";
        lastscore = 0;
        lasttime = 0;
        lastmoney = 0;
        
        //tutorial shown boolean
        firstplay = true;
        secondplay = true;
        firstmission = true;
        secondmission = true;
        thirdmission = true;
        thirdplay = true;
        shopopen = false;
        
        //achievements
    	achievement1c = false;
    	achievement2c = false;
    	achievement3c = false;
    	achievement4c = false;
    	achievement5c = false;
    	achievement6c = false;
    	achievement7c = false;
    	achievement8c = false;
    	achievement9c = false;
    	achievement10c = false;
    	
        totalcreditsearned = 0;
        
        activeship = 0;
        
        endoftrial = false;
        // soundon returns to true, unlike the neighbouring flags, matching its declared default.
        soundon = true;
        helper1equipped = false;
        helper2equipped = false;

    	pvpWins = 0;
    	invertY = false;
    	// sensitivity returns to 1, its declared default, rather than 0.
    	sensitivity = 1;
    	rated = false;
    	timesplayed = 0;
    }

    // Reads the older save file, which has no lines for the unlock flags.
    public static synchronized void load(FileIO files) {
        
    	// Stays null if opening the file fails, which is why the finally block checks it before
    	// closing.
    	BufferedReader in = null;
        // Each readLine supplies exactly one field in the fixed older order, so a missing or extra
        // line shifts every later value onto the wrong field.
        try {
        	in = new BufferedReader(new InputStreamReader(files.readFile(file)));
            unlockedLevels = Integer.parseInt(in.readLine());
            MissionOneHigh = Integer.parseInt(in.readLine());
            MissionTwoHigh = Integer.parseInt(in.readLine());
            MissionThreeHigh = Integer.parseInt(in.readLine());
            MissionFourHigh = Integer.parseInt(in.readLine());
            MissionFiveHigh = Integer.parseInt(in.readLine());
            MissionSixHigh = Integer.parseInt(in.readLine());
            MissionSevenHigh = Integer.parseInt(in.readLine());
            MissionEightHigh = Integer.parseInt(in.readLine());
            MissionNineHigh = Integer.parseInt(in.readLine());
            MissionTenHigh = Integer.parseInt(in.readLine());
            MissionElevenHigh = Integer.parseInt(in.readLine());
            MissionTwelveHigh = Integer.parseInt(in.readLine());
            MissionThirteenHigh = Integer.parseInt(in.readLine());
            MissionFourteenHigh = Integer.parseInt(in.readLine());
            MissionFifteenHigh = Integer.parseInt(in.readLine());
            MissionSixteenHigh = Integer.parseInt(in.readLine());
            MissionSeventeenHigh = Integer.parseInt(in.readLine());
            MissionEighteenHigh = Integer.parseInt(in.readLine());
            MissionNineteenHigh = Integer.parseInt(in.readLine());
            MissionTwentyHigh = Integer.parseInt(in.readLine());
            
            // Parsed as long to match the Long.toString that save uses for these twenty lines.
            MissionOneTime = Long.parseLong(in.readLine());
            MissionTwoTime = Long.parseLong(in.readLine());
            MissionThreeTime = Long.parseLong(in.readLine());
            MissionFourTime = Long.parseLong(in.readLine());
            MissionFiveTime = Long.parseLong(in.readLine());
            MissionSixTime = Long.parseLong(in.readLine());
            MissionSevenTime = Long.parseLong(in.readLine());
            MissionEightTime = Long.parseLong(in.readLine());
            MissionNineTime = Long.parseLong(in.readLine());
            MissionTenTime = Long.parseLong(in.readLine());
            MissionElevenTime = Long.parseLong(in.readLine());
            MissionTwelveTime = Long.parseLong(in.readLine());
            MissionThirteenTime = Long.parseLong(in.readLine());
            MissionFourteenTime = Long.parseLong(in.readLine());
            MissionFifteenTime = Long.parseLong(in.readLine());
            MissionSixteenTime = Long.parseLong(in.readLine());
            MissionSeventeenTime = Long.parseLong(in.readLine());
            MissionEighteenTime = Long.parseLong(in.readLine());
            MissionNineteenTime = Long.parseLong(in.readLine());
            MissionTwentyTime = Long.parseLong(in.readLine());
            
            MissionOneStar = Integer.parseInt(in.readLine());
            MissionTwoStar = Integer.parseInt(in.readLine());
            MissionThreeStar = Integer.parseInt(in.readLine());
            MissionFourStar = Integer.parseInt(in.readLine());
            MissionFiveStar = Integer.parseInt(in.readLine());
            MissionSixStar = Integer.parseInt(in.readLine());
            MissionSevenStar = Integer.parseInt(in.readLine());
            MissionEightStar = Integer.parseInt(in.readLine());
            MissionNineStar = Integer.parseInt(in.readLine());
            MissionTenStar = Integer.parseInt(in.readLine());
            MissionElevenStar = Integer.parseInt(in.readLine());
            MissionTwelveStar = Integer.parseInt(in.readLine());
            MissionThirteenStar = Integer.parseInt(in.readLine());
            MissionFourteenStar = Integer.parseInt(in.readLine());
            MissionFifteenStar = Integer.parseInt(in.readLine());
            MissionSixteenStar = Integer.parseInt(in.readLine());
            MissionSeventeenStar = Integer.parseInt(in.readLine());
            MissionEighteenStar = Integer.parseInt(in.readLine());
            MissionNineteenStar = Integer.parseInt(in.readLine());
            MissionTwentyStar = Integer.parseInt(in.readLine());
            
            Credits = Integer.parseInt(in.readLine());
            
            //shop booleans
            aluminum = Boolean.parseBoolean(in.readLine());
            gammaray = Boolean.parseBoolean(in.readLine());
            helper1 = Boolean.parseBoolean(in.readLine());
            
            steel = Boolean.parseBoolean(in.readLine());
            auto = Boolean.parseBoolean(in.readLine());
            helper2 = Boolean.parseBoolean(in.readLine());
            
            titanium = Boolean.parseBoolean(in.readLine());
            laststand = Boolean.parseBoolean(in.readLine());
            nuclear = Boolean.parseBoolean(in.readLine());
            
            // These counts are parsed as int; a value outside the int range would throw
            // NumberFormatException and end the load, but values produced by save come from int
            // fields and fit.
            healthpack = Integer.parseInt(in.readLine());
            shieldpack = Integer.parseInt(in.readLine());
            megablast = Integer.parseInt(in.readLine());
            
            healthpack2 = Integer.parseInt(in.readLine());
            shieldpack2 = Integer.parseInt(in.readLine());
            megablast2 = Integer.parseInt(in.readLine());
            
            healthpack3 = Integer.parseInt(in.readLine());
            shieldpack3 = Integer.parseInt(in.readLine());
            megablast3 = Integer.parseInt(in.readLine());
            
            // Read without parsing, so no text on this line can stop the load; only the numeric
            // lines that follow can.
            lastlevelplayed = in.readLine();
            lastscore = Integer.parseInt(in.readLine());
            lasttime = Long.parseLong(in.readLine());
            lastmoney = Integer.parseInt(in.readLine());
            
            //tutorial shown boolean
            firstplay = Boolean.parseBoolean(in.readLine());
            secondplay = Boolean.parseBoolean(in.readLine());
            thirdplay = Boolean.parseBoolean(in.readLine());
            firstmission = Boolean.parseBoolean(in.readLine());
            secondmission = Boolean.parseBoolean(in.readLine());
            thirdmission = Boolean.parseBoolean(in.readLine());
            shopopen = Boolean.parseBoolean(in.readLine());
            
            //achievements
        	achievement1c = Boolean.parseBoolean(in.readLine());
        	achievement2c = Boolean.parseBoolean(in.readLine());
        	achievement3c = Boolean.parseBoolean(in.readLine());
        	achievement4c = Boolean.parseBoolean(in.readLine());
        	achievement5c = Boolean.parseBoolean(in.readLine());
        	achievement6c = Boolean.parseBoolean(in.readLine());
        	achievement7c = Boolean.parseBoolean(in.readLine());
        	achievement8c = Boolean.parseBoolean(in.readLine());
        	achievement9c = Boolean.parseBoolean(in.readLine());
        	achievement10c = Boolean.parseBoolean(in.readLine());
        	
            totalcreditsearned = Integer.parseInt(in.readLine());
            
            activeship = Integer.parseInt(in.readLine());
            
            endoftrial = Boolean.parseBoolean(in.readLine());
            soundon = Boolean.parseBoolean(in.readLine());
            
            unlocknormal = false;
            unlockextreme = false;
            helper1equipped = Boolean.parseBoolean(in.readLine());
            helper2equipped = Boolean.parseBoolean(in.readLine());

        	// From here on each field sits two lines earlier than in file2, which is why load and
        	// load2 cannot read each other's files.
        	pvpWins = Integer.parseInt(in.readLine());
        	invertY = Boolean.parseBoolean(in.readLine());
        	// Float.parseFloat throws NumberFormatException for text that is not a number, and the
        	// catch below absorbs it like the integer failures.
        	sensitivity = Float.parseFloat(in.readLine());
        	rated = Boolean.parseBoolean(in.readLine());
        	// The last line read; the load ends here with every field that parsed updated.
        	timesplayed = Integer.parseInt(in.readLine());
        	
        } catch (IOException e) {
        } catch (NumberFormatException e) {
        } finally {
            // Closing happens whether the load finished or stopped early, and an IOException from
            // close is ignored.
            try {
                if (in != null)
                    in.close();
            } catch (IOException e) {
            }
        }
        
    }
    
    /**
     * Reads file2 in exactly the order save writes it, 114 lines, restoring every saved field
     * including the two unlock flags that load can only clear. It follows the same failure rules
     * as load: fields update in order and the first IOException or NumberFormatException ends the
     * read without any error reaching the caller.
     */
    public static synchronized void load2(FileIO files) {
        
    	BufferedReader in = null;
        try {
        	in = new BufferedReader(new InputStreamReader(files.readFile(file2)));
            unlockedLevels = Integer.parseInt(in.readLine());
            MissionOneHigh = Integer.parseInt(in.readLine());
            MissionTwoHigh = Integer.parseInt(in.readLine());
            MissionThreeHigh = Integer.parseInt(in.readLine());
            MissionFourHigh = Integer.parseInt(in.readLine());
            MissionFiveHigh = Integer.parseInt(in.readLine());
            MissionSixHigh = Integer.parseInt(in.readLine());
            MissionSevenHigh = Integer.parseInt(in.readLine());
            MissionEightHigh = Integer.parseInt(in.readLine());
            MissionNineHigh = Integer.parseInt(in.readLine());
            MissionTenHigh = Integer.parseInt(in.readLine());
            MissionElevenHigh = Integer.parseInt(in.readLine());
            MissionTwelveHigh = Integer.parseInt(in.readLine());
            MissionThirteenHigh = Integer.parseInt(in.readLine());
            MissionFourteenHigh = Integer.parseInt(in.readLine());
            MissionFifteenHigh = Integer.parseInt(in.readLine());
            MissionSixteenHigh = Integer.parseInt(in.readLine());
            MissionSeventeenHigh = Integer.parseInt(in.readLine());
            MissionEighteenHigh = Integer.parseInt(in.readLine());
            MissionNineteenHigh = Integer.parseInt(in.readLine());
            MissionTwentyHigh = Integer.parseInt(in.readLine());
            
            MissionOneTime = Long.parseLong(in.readLine());
            MissionTwoTime = Long.parseLong(in.readLine());
            MissionThreeTime = Long.parseLong(in.readLine());
            MissionFourTime = Long.parseLong(in.readLine());
            MissionFiveTime = Long.parseLong(in.readLine());
            MissionSixTime = Long.parseLong(in.readLine());
            MissionSevenTime = Long.parseLong(in.readLine());
            MissionEightTime = Long.parseLong(in.readLine());
            MissionNineTime = Long.parseLong(in.readLine());
            MissionTenTime = Long.parseLong(in.readLine());
            MissionElevenTime = Long.parseLong(in.readLine());
            MissionTwelveTime = Long.parseLong(in.readLine());
            MissionThirteenTime = Long.parseLong(in.readLine());
            MissionFourteenTime = Long.parseLong(in.readLine());
            MissionFifteenTime = Long.parseLong(in.readLine());
            MissionSixteenTime = Long.parseLong(in.readLine());
            MissionSeventeenTime = Long.parseLong(in.readLine());
            MissionEighteenTime = Long.parseLong(in.readLine());
            MissionNineteenTime = Long.parseLong(in.readLine());
            MissionTwentyTime = Long.parseLong(in.readLine());
            
            MissionOneStar = Integer.parseInt(in.readLine());
            MissionTwoStar = Integer.parseInt(in.readLine());
            MissionThreeStar = Integer.parseInt(in.readLine());
            MissionFourStar = Integer.parseInt(in.readLine());
            MissionFiveStar = Integer.parseInt(in.readLine());
            MissionSixStar = Integer.parseInt(in.readLine());
            MissionSevenStar = Integer.parseInt(in.readLine());
            MissionEightStar = Integer.parseInt(in.readLine());
            MissionNineStar = Integer.parseInt(in.readLine());
            MissionTenStar = Integer.parseInt(in.readLine());
            MissionElevenStar = Integer.parseInt(in.readLine());
            MissionTwelveStar = Integer.parseInt(in.readLine());
            MissionThirteenStar = Integer.parseInt(in.readLine());
            MissionFourteenStar = Integer.parseInt(in.readLine());
            MissionFifteenStar = Integer.parseInt(in.readLine());
            MissionSixteenStar = Integer.parseInt(in.readLine());
            MissionSeventeenStar = Integer.parseInt(in.readLine());
            MissionEighteenStar = Integer.parseInt(in.readLine());
            MissionNineteenStar = Integer.parseInt(in.readLine());
            MissionTwentyStar = Integer.parseInt(in.readLine());
            
            Credits = Integer.parseInt(in.readLine());
            
            //shop booleans
            aluminum = Boolean.parseBoolean(in.readLine());
            gammaray = Boolean.parseBoolean(in.readLine());
            helper1 = Boolean.parseBoolean(in.readLine());
            
            steel = Boolean.parseBoolean(in.readLine());
            auto = Boolean.parseBoolean(in.readLine());
            helper2 = Boolean.parseBoolean(in.readLine());
            
            titanium = Boolean.parseBoolean(in.readLine());
            laststand = Boolean.parseBoolean(in.readLine());
            nuclear = Boolean.parseBoolean(in.readLine());
            
            healthpack = Integer.parseInt(in.readLine());
            shieldpack = Integer.parseInt(in.readLine());
            megablast = Integer.parseInt(in.readLine());
            
            healthpack2 = Integer.parseInt(in.readLine());
            shieldpack2 = Integer.parseInt(in.readLine());
            megablast2 = Integer.parseInt(in.readLine());
            
            healthpack3 = Integer.parseInt(in.readLine());
            shieldpack3 = Integer.parseInt(in.readLine());
            megablast3 = Integer.parseInt(in.readLine());
            
            lastlevelplayed = in.readLine();
            lastscore = Integer.parseInt(in.readLine());
            lasttime = Long.parseLong(in.readLine());
            lastmoney = Integer.parseInt(in.readLine());
            
            //tutorial shown boolean
            firstplay = Boolean.parseBoolean(in.readLine());
            secondplay = Boolean.parseBoolean(in.readLine());
            thirdplay = Boolean.parseBoolean(in.readLine());
            firstmission = Boolean.parseBoolean(in.readLine());
            secondmission = Boolean.parseBoolean(in.readLine());
            thirdmission = Boolean.parseBoolean(in.readLine());
            shopopen = Boolean.parseBoolean(in.readLine());
            
            //achievements
        	achievement1c = Boolean.parseBoolean(in.readLine());
        	achievement2c = Boolean.parseBoolean(in.readLine());
        	achievement3c = Boolean.parseBoolean(in.readLine());
        	achievement4c = Boolean.parseBoolean(in.readLine());
        	achievement5c = Boolean.parseBoolean(in.readLine());
        	achievement6c = Boolean.parseBoolean(in.readLine());
        	achievement7c = Boolean.parseBoolean(in.readLine());
        	achievement8c = Boolean.parseBoolean(in.readLine());
        	achievement9c = Boolean.parseBoolean(in.readLine());
        	achievement10c = Boolean.parseBoolean(in.readLine());
        	
            totalcreditsearned = Integer.parseInt(in.readLine());
            
            activeship = Integer.parseInt(in.readLine());
            
            endoftrial = Boolean.parseBoolean(in.readLine());
            soundon = Boolean.parseBoolean(in.readLine());
            unlocknormal = Boolean.parseBoolean(in.readLine());
            unlockextreme = Boolean.parseBoolean(in.readLine());
            helper1equipped = Boolean.parseBoolean(in.readLine());
            helper2equipped = Boolean.parseBoolean(in.readLine());

        	pvpWins = Integer.parseInt(in.readLine());
        	invertY = Boolean.parseBoolean(in.readLine());
        	sensitivity = Float.parseFloat(in.readLine());
        	rated = Boolean.parseBoolean(in.readLine());
        	timesplayed = Integer.parseInt(in.readLine());
        	
        } catch (IOException e) {
        } catch (NumberFormatException e) {
        } finally {
            // Same close-and-ignore step as in load.
            try {
                if (in != null)
                    in.close();
            } catch (IOException e) {
            }
        }
        
    }
   
    /**
     * Rewrites file2 in full, one value per line, in the order load2 reads. Any new field must be
     * added at the same position in save and load2, or every later field shifts onto the wrong
     * one. It writes only the newer layout, never the older file that load reads, and it swallows
     * each IOException, so the caller gets no sign that a save failed.
     */
    public static synchronized void save(FileIO files) {
    	// The external storage state and directory are only printed to standard output; the data
    	// goes through FileIO.writeFile, and neither value affects it.
    	String state = Environment.getExternalStorageState();
    	System.out.println(state);
    	File root = Environment.getExternalStorageDirectory();
    	System.out.println(root);
    	
        // Declared outside the try so the finally block can close, and thereby flush, whatever was
        // written.
        BufferedWriter out = null;
        
        try {
            out = new BufferedWriter(new OutputStreamWriter(files.writeFile(file2)));
            
            out.write(Integer.toString(unlockedLevels));
            out.write("\n");
            out.write(Integer.toString(MissionOneHigh));
            out.write("\n");
            out.write(Integer.toString(MissionTwoHigh));
            out.write("\n");
            out.write(Integer.toString(MissionThreeHigh));
            out.write("\n");
            out.write(Integer.toString(MissionFourHigh));
            out.write("\n");
            out.write(Integer.toString(MissionFiveHigh));
            out.write("\n");
            out.write(Integer.toString(MissionSixHigh));
            out.write("\n");
            out.write(Integer.toString(MissionSevenHigh));
            out.write("\n");
            out.write(Integer.toString(MissionEightHigh));
            out.write("\n");
            out.write(Integer.toString(MissionNineHigh));
            out.write("\n");
            out.write(Integer.toString(MissionTenHigh));
            out.write("\n");
            out.write(Integer.toString(MissionElevenHigh));
            out.write("\n");
            out.write(Integer.toString(MissionTwelveHigh));
            out.write("\n");
            out.write(Integer.toString(MissionThirteenHigh));
            out.write("\n");
            out.write(Integer.toString(MissionFourteenHigh));
            out.write("\n");
            out.write(Integer.toString(MissionFifteenHigh));
            out.write("\n");
            out.write(Integer.toString(MissionSixteenHigh));
            out.write("\n");
            out.write(Integer.toString(MissionSeventeenHigh));
            out.write("\n");
            out.write(Integer.toString(MissionEighteenHigh));
            out.write("\n");
            out.write(Integer.toString(MissionNineteenHigh));
            out.write("\n");
            out.write(Integer.toString(MissionTwentyHigh));
            out.write("\n");
            
            // Longs go through Long.toString so the full range is kept for Long.parseLong in the
            // loaders.
            out.write(Long.toString(MissionOneTime));
            out.write("\n");
            out.write(Long.toString(MissionTwoTime));
            out.write("\n");
            out.write(Long.toString(MissionThreeTime));
            out.write("\n");
            out.write(Long.toString(MissionFourTime));
            out.write("\n");
            out.write(Long.toString(MissionFiveTime));
            out.write("\n");
            out.write(Long.toString(MissionSixTime));
            out.write("\n");
            out.write(Long.toString(MissionSevenTime));
            out.write("\n");
            out.write(Long.toString(MissionEightTime));
            out.write("\n");
            out.write(Long.toString(MissionNineTime));
            out.write("\n");
            out.write(Long.toString(MissionTenTime));
            out.write("\n");
            out.write(Long.toString(MissionElevenTime));
            out.write("\n");
            out.write(Long.toString(MissionTwelveTime));
            out.write("\n");
            out.write(Long.toString(MissionThirteenTime));
            out.write("\n");
            out.write(Long.toString(MissionFourteenTime));
            out.write("\n");
            out.write(Long.toString(MissionFifteenTime));
            out.write("\n");
            out.write(Long.toString(MissionSixteenTime));
            out.write("\n");
            out.write(Long.toString(MissionSeventeenTime));
            out.write("\n");
            out.write(Long.toString(MissionEighteenTime));
            out.write("\n");
            out.write(Long.toString(MissionNineteenTime));
            out.write("\n");
            out.write(Long.toString(MissionTwentyTime));
            out.write("\n");
            
            out.write(Integer.toString(MissionOneStar));
            out.write("\n");
            out.write(Integer.toString(MissionTwoStar));
            out.write("\n");
            out.write(Integer.toString(MissionThreeStar));
            out.write("\n");
            out.write(Integer.toString(MissionFourStar));
            out.write("\n");
            out.write(Integer.toString(MissionFiveStar));
            out.write("\n");
            out.write(Integer.toString(MissionSixStar));
            out.write("\n");
            out.write(Integer.toString(MissionSevenStar));
            out.write("\n");
            out.write(Integer.toString(MissionEightStar));
            out.write("\n");
            out.write(Integer.toString(MissionNineStar));
            out.write("\n");
            out.write(Integer.toString(MissionTenStar));
            out.write("\n");
            out.write(Integer.toString(MissionElevenStar));
            out.write("\n");
            out.write(Integer.toString(MissionTwelveStar));
            out.write("\n");
            out.write(Integer.toString(MissionThirteenStar));
            out.write("\n");
            out.write(Integer.toString(MissionFourteenStar));
            out.write("\n");
            out.write(Integer.toString(MissionFifteenStar));
            out.write("\n");
            out.write(Integer.toString(MissionSixteenStar));
            out.write("\n");
            out.write(Integer.toString(MissionSeventeenStar));
            out.write("\n");
            out.write(Integer.toString(MissionEighteenStar));
            out.write("\n");
            out.write(Integer.toString(MissionNineteenStar));
            out.write("\n");
            out.write(Integer.toString(MissionTwentyStar));
            out.write("\n");
            
            out.write(Integer.toString(Credits));
            out.write("\n");
            
            //shop booleans
            out.write(Boolean.toString(aluminum));
            out.write("\n");
            out.write(Boolean.toString(gammaray));
            out.write("\n");
            out.write(Boolean.toString(helper1));
            out.write("\n");
            
            out.write(Boolean.toString(steel));
            out.write("\n");
            out.write(Boolean.toString(auto));
            out.write("\n");
            out.write(Boolean.toString(helper2));
            out.write("\n");
            
            out.write(Boolean.toString(titanium));
            out.write("\n");
            out.write(Boolean.toString(laststand));
            out.write("\n");
            out.write(Boolean.toString(nuclear));
            out.write("\n");
            
            // These int counts go through Long.toString, which widens the int first; the digits
            // are identical to Integer.toString, so the loaders read them back with
            // Integer.parseInt, and 3 is saved as 3.
            out.write(Long.toString(healthpack));
            out.write("\n");
            out.write(Long.toString(shieldpack));
            out.write("\n");
            out.write(Long.toString(megablast));
            out.write("\n");
            
            out.write(Long.toString(healthpack2));
            out.write("\n");
            out.write(Long.toString(shieldpack2));
            out.write("\n");
            out.write(Long.toString(megablast2));
            out.write("\n");
            
            out.write(Long.toString(healthpack3));
            out.write("\n");
            out.write(Long.toString(shieldpack3));
            out.write("\n");
            out.write(Long.toString(megablast3));
            out.write("\n");
            
            // A null lastlevelplayed is written as 0, its default, so the line always holds text
            // and the layout keeps exactly one line per field.
            out.write(lastlevelplayed != null ? lastlevelplayed : "0");
            out.write("\n");
            out.write(Integer.toString(lastscore));
            out.write("\n");
            out.write(Long.toString(lasttime));
            out.write("\n");
            out.write(Integer.toString(lastmoney));
            out.write("\n");
            
            //tutorial shown boolean
            out.write(Boolean.toString(firstplay));
            out.write("\n");
            out.write(Boolean.toString(secondplay));
            out.write("\n");
            out.write(Boolean.toString(thirdplay));
            out.write("\n");
            out.write(Boolean.toString(firstmission));
            out.write("\n");
            out.write(Boolean.toString(secondmission));
            out.write("\n");
            out.write(Boolean.toString(thirdmission));
            out.write("\n");
            out.write(Boolean.toString(shopopen));
            out.write("\n");
            
          //achievements
        	out.write(Boolean.toString(achievement1c));
            out.write("\n");
        	out.write(Boolean.toString(achievement2c));
            out.write("\n");
        	out.write(Boolean.toString(achievement3c));
            out.write("\n");
        	out.write(Boolean.toString(achievement4c));
            out.write("\n");
        	out.write(Boolean.toString(achievement5c));
            out.write("\n");
        	out.write(Boolean.toString(achievement6c));
            out.write("\n");
        	out.write(Boolean.toString(achievement7c));
            out.write("\n");
        	out.write(Boolean.toString(achievement8c));
            out.write("\n");
        	out.write(Boolean.toString(achievement9c));
            out.write("\n");
        	out.write(Boolean.toString(achievement10c));
            out.write("\n");
        	
        	out.write(Integer.toString(totalcreditsearned));
            out.write("\n");
            out.write(Integer.toString(activeship));
            out.write("\n");
            
            out.write(Boolean.toString(endoftrial));
            out.write("\n");
            out.write(Boolean.toString(soundon));
            out.write("\n");
            // The two unlock flags go between soundon and helper1equipped; this is the only point
            // where the written layout departs from the older one that load expects.
            out.write(Boolean.toString(unlocknormal));
            out.write("\n");
            out.write(Boolean.toString(unlockextreme));
            out.write("\n");

            out.write(Boolean.toString(helper1equipped));
            out.write("\n");
            out.write(Boolean.toString(helper2equipped));
            out.write("\n");

          	out.write(Integer.toString(pvpWins));
            out.write("\n");
            out.write(Boolean.toString(invertY));
            out.write("\n");
            // Float.toString gives text such as 1.0 or 0.75, which Float.parseFloat in the loaders
            // reads back to the same float.
            out.write(Float.toString(sensitivity));
            out.write("\n");
            out.write(Boolean.toString(rated));
            out.write("\n");
            // No newline follows this last value; readLine still returns the final unterminated
            // line, so load2 reads timesplayed normally.
            out.write(Integer.toString(timesplayed));
            
        } catch (IOException e) {
        } finally {
            // Closing the writer also flushes its buffered text into the stream from writeFile,
            // and any IOException from close is ignored.
            try {
                if (out != null)
                    out.close();
            } catch (IOException e) {
            }
        }
    }
}
