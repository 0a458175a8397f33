package com.dalridex.classes;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  
  public static final String APPLICATION_ID = "com.samplestudio.christmas.songs.music";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ChristmasSongsAndMusic";
  public static final int VERSION_CODE = 79;
  public static final String VERSION_NAME = "79.0";
  
  public static final String Author = "ExampleAuthor";
  
  
  // -- > > AD INFO DATA < < -- 
  
  							 public static final Integer AdPos1 = 2; 
        					 public static final Integer AdPos2 = 12;
        					 public static final Integer AdPos3 = 20;

  // Exit Dialog: Native Ad Coolors 
	public static final String NATIVE_EXIT_DIALOG_BUTTON_COLOR = "#bfbaba";
	public static final String NATIVE_EXIT_DIALOG_CARD_BACKGROUND_COLOR = "#ffffff";
	public static final String NATIVE_EXIT_DIALOG_BACKGROUND_COLOR = "#000000";
	public static final String NATIVE_EXIT_DIALOG_TITLE_COLOR = "#2e2c2c";
	public static final String NATIVE_EXIT_DIALOG_BUTTON_TEXT_COLOR = "#5c5858";

    // Iron Source
    public static final String Iron_Source = "<IRONSOURCE_APP_KEY>";

    // More Apps Push Card
    public static final String More_Apps_Uri = "https://play.google.com/store/apps/dev?id=0000000000000000000"; // browser More Apps
	
//---------------  Admob ---------------  
    
  						public static final String Admob_Banner = "<ADMOB_BANNER_UNIT_ID>";
   						public static final String Admob_Interstitial = "<ADMOB_INTERSTITIAL_UNIT_ID>";
   						
   						public static final String Admob_Native_Interstial = "<ADMOB_NATIVE_INTERSTITIAL_UNIT_ID_1>";
   						public static final String Admob_Native_Interstial2 = "<ADMOB_NATIVE_INTERSTITIAL_UNIT_ID_2>";
		
	// --- Admob list ---
	public static final String AdmobNativeBanner = "<ADMOB_NATIVE_BANNER_UNIT_ID>";
	
	public static final String AdmobNativeList = "<ADMOB_NATIVE_LIST_UNIT_ID>";
	public static final String AdmobNativeList2 = "<ADMOB_NATIVE_LIST_UNIT_ID_2>";

	// ----- Admob Native Ad on resume --------
	public static final String AdMob_Native_Resume = "<ADMOB_NATIVE_RESUME_UNIT_ID>";
	
	// --- Admob Video ---
	public static final String Admob_Rewarded_Video = "xxx";
	public static final String Admob_Rewarded_Video2 = "xxx";
	
	public static final String Admob_Native_Interstitial_Rewarded = "xxx";
        					 
	                     // ----> 6 Ad Units <-----						
	public static final String Admob_Native_Interstial_NEW1 = Admob_Native_Interstial;
	public static final String Admob_Native_Interstial_NEW2 = Admob_Native_Interstial2;
	public static final String Admob_Native_Interstial_NEW3 = "<ADMOB_NATIVE_INTERSTITIAL_UNIT_ID_3>";
	public static final String Admob_Native_Interstial_NEW4 = "<ADMOB_NATIVE_INTERSTITIAL_UNIT_ID_4>";
	public static final String Admob_Native_Interstial_NEW5 = "<ADMOB_NATIVE_INTERSTITIAL_UNIT_ID_5>";
	public static final String Admob_Native_Interstial_NEW6 = "<ADMOB_NATIVE_INTERSTITIAL_UNIT_ID_6>";

	public static final int Admob_Native_Interstial_NEW_Count = 6; // Ad Units for Native Int.
	
	// ----- Admob App Open Resume --------
	public static final String AdMob_App_Open = "<ADMOB_APP_OPEN_UNIT_ID>";
	public static final String AdMob_App_Open_Resume = "<ADMOB_APP_OPEN_RESUME_UNIT_ID>";
	public static final String AdMob_App_Open_Resume2 = "<ADMOB_APP_OPEN_RESUME_UNIT_ID_2>";
	public static final String AdMob_Rewarded_Interstitial = "xxx";
	public static final String AdMob_Rewarded_Interstitial2 = "xxx";
	
	// --- Admob Home Med Native ---
		public static final String NativeListHome1  = "<ADMOB_NATIVE_LIST_HOME_UNIT_ID_1>";
		public static final String NativeListHome2  = "<ADMOB_NATIVE_LIST_HOME_UNIT_ID_2>";
		public static final String NativeListHome3  = "<ADMOB_NATIVE_LIST_HOME_UNIT_ID_3>";
  
   
// ------------------  AdMob Backup -------------------------
  public static final String Admob_Banner2 = "<ADMOB_BANNER_UNIT_ID_2>";
  public static final String Admob_Interstitial2 = "<ADMOB_INTERSTITIAL_UNIT_ID_2>";
  // ---------------------------------------------------
  public static final String ADMOB_EXIT_BANNER = "<ADMOB_EXIT_BANNER_UNIT_ID>";
  public static final String ADMOB_EXIT_BANNER2 = "<ADMOB_EXIT_BANNER_UNIT_ID_2>";
  public static final String ADMOB_EXIT_NATIVE = "<ADMOB_EXIT_NATIVE_UNIT_ID>";
  // ---------------------------------------------------
  
  // ---- Meta Ad  ----
  public static final String FB_EXIT_BANNER = "xxx";
  public static final String FB_EXIT_NATIVE = "xxx";

  public static final String FB_NATIVE_INTERSTITIAL = "xxx";
  
  // ---- Iron Source ----
  public static final String ironSource_appKEY = Iron_Source;
  
  // ---- App Lovin ----

  public static final String AppLovin_Max_Interstitial = "<APPLOVIN_MAX_INTERSTITIAL_UNIT_ID>";
  public static final String AppLovin_Max_Native_Interstitial = "xxx";

  public static final String AppLovin_Max_Rewarded_Video = "xxx";
  public static final String AppLovin_Max_Native_Rewarded = "xxx";

  public static final String AppLovin_Max_Native_OnResume = "xxx";
  public static final String AppLovin_Max_App_Open = "xxx";

  public static final String AppLovin_Max_Banner = "xxx";
  public static final String AppLovin_Max_Native_Banner = "<APPLOVIN_MAX_NATIVE_BANNER_UNIT_ID>";

  public static final String AppLovin_Max_Exit_Native_Ad = "xxx";

  public static final boolean CH_direct = false;
  public static final boolean HasAppLovinMax = true;
  
  //---------------------- End Ad Info ----------------------- 
}
