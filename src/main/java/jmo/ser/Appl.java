package jmo.ser;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JWindow;
import javax.swing.Timer;
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;

/** 
* Class <I>Appl</I> represents an application.<BR>
*/
public class Appl {
	
	// constants for application type (one of four):
	/** Indicates that the application is an applet */
	public static final int appl_iAPPLET=0x0; // has to be 0
	/** Indicates a GUI standalone application */
	public static final int appl_iAWT=0x1; 
	/** Indicates text base standalone application */
	public static final int appl_iIO=0x2;
	/** Indicates GUI and test base standalone application */
	public static final int appl_iAWT_IO=appl_iAWT+appl_iIO; // 3
	// message box's buttons
	// has to return same values as JOptionPane.YES_NO_OPTION ...
	/** Constant returned by <I>AskCancel()</I> if Yes is clicked*/
	public static final int YES=0;
	/** Constant returned by <I>AskCancel()</I> if No is clicked*/
	public static final int NO=1;
	/** Constant returned by <I>AskCancel()</I> if Cancel is clicked*/
	public static final int CANCEL=2;
	/** One second expressed in milliseconts */
	public static final int ONE_SECOND=1000;
	/** 
	*  keyword which indicates default font family name for Swing components<BR>
	*/
    public static String c_DEFAULT_FONT="SansSerif";
	/** Default font family name for spreadsheet components */
    public static final String c_EQUAL_FONT="Courier New";
	/** string which indicates test phase (such as alpha or beta) */
    public static final String c_devPhase="*";
	// keywords of command line parameters
	public static final String c_sKEY_CURR_DIR="CD";
	public static final String c_sKEY_DEBUG="D";
	public static final String c_sKEY_JAR_DIR="JR";
	public static final String c_sKEY_INI_DIR="ETC";
    public static final String c_sKEY_VERSION = "VERSION";
	public static final String c_sKEY_BACK_CLR = "BACKCOLOR";
	public static final String c_sKEY_MIN_MODE = "MR";
	public static final String c_sKEY_NO_JAR = "NJ";
	public static final String c_sKEY_USER_LVL = "US";
	public static final String c_sKEY_HELP= "?";
	public static final String c_sKEY_HELP1= "HELP";
	/** default font size for Swing components
	*/
    public static int c_iDefaultFontSize=10;

	/**
	* If <I>c_isMinResource</I>==true windows won't have any decorative images or sound<BR>
	*/
    public static boolean c_isMinResource=false;
	
	/**
	* The application type which is one of the following values:
	* 	{@link #appl_iAPPLET}<BR>
	* 	{@link #appl_iAWT}<BR>
	* 	{@link #appl_iIO}<BR>
	*	{@link #appl_iAWT_IO}<BR>
	*/
    public static int c_iAppType=appl_iAPPLET;
	/**
	* Indicates that MessageBox is currently displayed<BR>
	*	@see #AskCancel
	*	@see #Ask
	*/
    public static boolean c_isMsgBoxOnScreen=false;
	/** enables/disables display of error message boxes... 
	*	@see #Error
	*/
    public static boolean c_isShowError=true;
/** 
* holds the message of the last error<BR>
*/
    public static String c_sErrMessage=null;
	/** 
	* reserved for different statuses. 
	* When set to value different than zero it indicates specific status
	*/
    public static int c_iStatus=0;
	// debug level
    public static int c_iDebug=0;
	// is development version?
	public static boolean c_bDev=false;
	/**
	* If true, messages are written to the console even in GUI mode
	*/
    public static boolean c_bWorkedWithIO=false;

	// constants for standard directory under Application:
    public static final String c_defaultFolder="jmo";
    /** 
	* standard directory name to store images for GUI
	*/
    public static final String c_imgDir="images";
    /**
	* standard directory name to store AudioClip for GUI
	*/
    public static final String c_soundDir="sounds";
    /** standard directory name to store Database files */
	public static final String 	c_dataDir="data";
    /** standard directory name to store ini files , which can be shared by 
	* several applications
	*/
	public static final String 	c_iniSharedDir="etc";

/**
* Indicates current application's home directory
*/
	public static String c_currDir=""; 
	// home directory of Jmo

	public static String c_jarDir;
	// home directory of user's ini files 
	public static String c_iniUserDir;
	public static String c_Browser=null;
	/**
	* Indicates current applet if applicable
	*/
    public static JApplet c_currApplet=null;
    public static boolean c_bActive=true;
	// to calculate how many forms are open
    public static int c_nForms=0;
	// Application itself
    public static Appl c_currAppl=null;
	// reference to MediaTracker
    public static MediaTracker m_tracker=null;
	// End Of Line marker
    public static String c_sEOL=System.getProperty("line.separator");
	// hold command prompt arguments if any
    protected static String[] c_sArgs=null;
    /* 
	* the user level given as command line parameter to a standalone application
	*/
    private static int c_userLevel=0;
   // shared handler of spool function
    private static java.io.PrintWriter c_spoolOut=null;
/*
* If <I>c_isLoadImageFromJar</I> is true images will be loaded from JAR file,
* otherwise from files
*/
	private static boolean c_isLoadImageFromJar=true;	
	// Name of configuration file
	private static final String c_configFile="jmoconfig.txt";

	// variables below hold assignments of author 
    public static final String c_Company="";
    public static final String c_Author="Alex Sample";
    public static final String c_Address="100 Sample Road";
    public static final String c_City="Sampleville";
    public static final String c_State="ST";
    public static final String c_Country="USA";
    public static final String c_Zip="00000";
    public static final String c_EMail="author@mail.example";
    public static final String c_URL="http://author.example/";
	// end of assignments
	// Applications Assignments
	/** name of Application */
    public String m_Title="";
	/** string that identify versio of Application */
    public String m_Version="";
    public String m_Date="";
    public String m_RegisterNo="";
	public String m_Price="";
    public String m_jarFile=null;
    private Image m_imgIcon16=null;
    private Image m_imgIcon32=null;
    private boolean m_isSound=true;
    private static Hashtable c_htbGenImages=null;

    public static boolean isMicrosoft() { return false;}
	/**
	* Returns initialization directory 
	*/
    public static String getIniUserDir(){
	if(!isStandAlone()) {
		return(null);
	}
	if( c_iniUserDir==null) {
   		c_iniUserDir=getFileName(System.getProperty("user.home"),".jmo");
	}	
	return(c_iniUserDir);
    }
	/** 
	* Constructor of class Appl
	* @param title name of Application
	* @param version  string that identify version of Application
	* @param date string that identify build's date of Application
	* @param jarFile name of jar file
	*/
    public Appl(String title,String version,String date,String jarFile){
	// Only the initial values of m_Price and m_RegisterNo are in effect during this constructor,
	// since nothing here assigns them.
	m_Title=title;
	m_Version=version;
	m_Date=date;

	  // Must run before c_jarDir is used below and before getIniSharedDir.
	  detectHomeDirectory();

	// Standalone keeps the first Appl created. In an applet each new instance replaces it.
	if( c_currAppl==null || !isStandAlone()) {
		c_currAppl=this;
	}
	if(c_sEOL==null) {
		c_sEOL=System.getProperty("line.separator");
	}
	if(jarFile!=null) {
    	m_jarFile=jarFile+".jar";
	}

	if(!isStandAlone()) {
		return;
	}	
	if(c_iniUserDir==null) {
		// The user profile directory defaults to user.home/.jmo and is created only if it does not
		// exist yet.
		if((getIniUserDir()!=null)&&!(StdLib.isFile(c_iniUserDir))) {
			StdLib.makeDir(c_iniUserDir); // make User Profile directory
		}
	}
	if(m_Price.length()==0) {
		return;
	}	
	if(m_RegisterNo.length()!=0) {
		return;
	}	
	Date today=new Date();
	long time=(today.getTime()-(new File(getFileName(c_jarDir,m_jarFile)).lastModified()))/1000/60/60/24;

	if( time>30){
	  Warning(null,"You cannot use unlincensed copy of this application more than 30 days");
	  System.exit(0);  // halt the application
	}
    }

	/**
	* Returns true if applet is playing sound
	* @return current state of sound flag
	* @see #setSound
	*/
	public final boolean isSound() { return m_isSound;}
	/**
	* Sets value of flag controlling output of audio clips
	* @param isSound new state for a flag
	* @see #isSound
	*/
	public final void setSound(boolean isSound) { m_isSound=isSound;}
	/**
	* Returns title of current application
	* @return title of current application
	*/
	public final String getTitle() { return m_Title;}
	/**
	* Sets Icon32 image to an application taken from file
	* @param fileImage path to image file
	*/
    public final void setIcon32(String fileImage) {
	m_imgIcon32 = getImage(fileImage);
    }
	/**
	* Sets Icon16 image to an application taken from a file
	* @param fileImage path to image file
	*/
    public final void setIcon16(String fileImage) {
	m_imgIcon16 = getImage(fileImage);
    }
    /**
     * Each icon size falls back to the other, so one setIcon call is enough.
     */
    public final Image getImage16() { return(m_imgIcon16==null? m_imgIcon32:m_imgIcon16);}
    public final Image getImage32() { return(m_imgIcon32==null? m_imgIcon16:m_imgIcon32);}
	/**
	* Display dialog "About Application"
	* @param parent used to position window at center of frame
	*/
    public final void about(JFrame parent) {
		new DlgAbout(this,parent,m_Title,false);
		parent=null;
    }
	/** 
	* Display dialog "About Application" as a welcome notice
	* @param parent used to position window at center of frame
	*/
    public final  JDialog Welcome(JFrame parent) {
	return(new DlgAbout(this,parent,m_Title,true));
    }
	/**
	* Instantiate image that can be displayed as a start application
	@return wndSplashScreen, example: (new wndSplashScreen(this,m_Title));
	*/
    public final JWindow splashScreen() {
	if(c_isMinResource) return(null);
	else
	return(new wndSplashScreen(this,m_Title));
    }

	/**
	* Checks whether application is in focus or it is running in background
	* @return current state of an application.
	*/
    public static final boolean isActive() { return(c_bActive);}
    /**
     * Prints only in dev mode. In applet mode it writes to the applet's status bar, so
     * c_currApplet must be set.
     */
    public final static void debugMsg(String msg) {
    	if(c_bDev) {
    		if(!isStandAlone()) {
    			c_currApplet.showStatus(msg);
    		} else {
    			System.err.println(msg);
    			}
    	}
    }
    /**
    * Facility to output text message, default output is console of machine that running
    * this application, this method should be redeclared for other type of output.
	* This method prints given string to an output device depending on a value of <I>c_iAppType</I>
	@param str text message to output
    */
    public void write(String str) {
	if(isIO()) {
    	System.out.print(str);
    }
}
    /**
	* Facility to output text message, default output is console of machine that running
	* this application, this method should be redeclared for other type of output.
	@param str text message to output
    */
    public final void writeln(String str) { write(str+"\n");}
	/** Read text from input device
	@param parent parent component of this dialog
	@param prompt text that is displayed as a prompt
	@return text entered by a user
	*/
    public String read(Component parent,String prompt) {
	// A cancelled input dialog returns null, not "".
	if(isGUI() && parent!=null) {
	    return(JOptionPane.showInputDialog(parent,prompt));
	}
	if(isIO()) {
	    return(Appl.getKeyboard(prompt));
	}
	else
	return("");
    }
/*
* Waits until all images registered in MediaTracker are loaded
*/
 static public void waithWhileImagesAreLoading() {
	   if (m_tracker != null) {
	   try {
		   m_tracker.waitForAll();
		while(!m_tracker.checkAll()) {
			Thread.currentThread().sleep(100);
		}
	   } 
	   catch (Exception e) {}
	
	// Later getImage calls therefore skip the tracker, and the next loadImages call creates a new
	// one.
	m_tracker=null; // control will not come here twice
      	if(!isStandAlone() && (c_currApplet!=null)) {
      		c_currApplet.showStatus("All images are loaded");
      		}
	 }
   }
/* 
* load the image from images directory or jar file
*/
    public static Image getImage(String fileName) {
	return(getImage(c_imgDir,fileName));
	}
// the heart of getImage
    public static Image getImage(String dir, String fileName) {
	if(fileName==null) {
		return(null);
	}
	if(c_isMinResource) {
		return(null);
	}
	Image img=null;
	// The cache is keyed by the bare fileName and checked before dir is applied, so a name
	// preloaded by loadImages is returned whatever dir is passed.
	if(c_htbGenImages!=null && c_htbGenImages.containsKey(fileName)) {
		return((Image)c_htbGenImages.get(fileName));
	}
    	if( !isStandAlone()) {
    	    if((c_currApplet==null)) {
    		return(null);
    	    }
    	   c_currApplet.showStatus("Loading image: "+fileName);
    	  }
    	// if first charcter is file separator string then it is absolute image name
     	String fullName=
		(fileName.charAt(0)==getFileSep().charAt(0)? fileName:
							getFileName(dir,fileName));
	if(c_isLoadImageFromJar) {
		try {
		    URL url=null;
		    // Jar resources always use '/' and are rooted at "/". On Windows "images\a.gif"
		    // becomes "/images/a.gif". The lookup goes through the class of c_currAppl, so
		    // c_currAppl must be set before jar loading.
		    StringBuffer sbRes=new StringBuffer(10+fullName.length());
		    sbRes.append("/").append(fullName.replace(getFileSep().charAt(0),'/'));
		    	url=c_currAppl.getClass().getResource(sbRes.toString());
		    if(url!=null) {
			img = Toolkit.getDefaultToolkit().getImage(url);
			url=null;
			sbRes=null;
		    }
		}
		catch(Exception e) { img=null;e=null;}
	}

    	// if hard coded name is not found try to open external one
	if(img==null) {
		try {
    			if(isStandAlone()) {
					img = Toolkit.getDefaultToolkit().getImage(fullName);
   			} else 
			  if(c_currApplet!=null) {
					img = c_currApplet.getImage(c_currApplet.getCodeBase(),
							       fullName);
				}
			}
			catch(Exception e) { img=null; e=null;}
	}

// add to MediaTracker
	if(img==null) {
	   debugMsg("Can't load image :"+fileName);
       }
        else {
	   // Only images requested while a tracker exists, which is during loadImages, are registered
	   // to be waited for.
	   if(m_tracker!=null)
      		m_tracker.addImage(img,1);
        }
	return(img);
    }
// load several images from file. This function has to be called while
// application starts 
// function stop execution until all images are loaded
    public static void loadImages(String[] vs,Component parent) {
	Image[] imgs=new Image[vs.length];
	if( m_tracker==null) {
	    	m_tracker = new MediaTracker( parent );
	}
	for(int i=0;i<vs.length;i++) {
		imgs[i]=getImage(vs[i]);
	}
	waithWhileImagesAreLoading();

	// check what was loaded
	if(c_htbGenImages==null) {
		c_htbGenImages=new Hashtable();
	}
	for(int i=0;i<vs.length;i++) {
		if(imgs[i]!=null) {
			c_htbGenImages.put(vs[i],imgs[i]);
			imgs[i]=null;
		}	
	}
	imgs=null;
    }

	/**
	* Load icon ( small image ) file from jar file
	* or from <I>images</I> sub folder
	@param fileName name of image
	@return ImageIcon object
	*/
    public static ImageIcon getIcon(String fileName) {
	    ImageIcon ii=StdLib.getIcon(getImage(fileName));
	    if(ii==null) {
	    	debugMsg("Can't create ImageIcon: "+fileName);
		}	
	    return(ii);
    }

	/**
	* Load sound file from sound directory or jar file
	* returns AudioClip for playing this sound
	@param fileName name of sound file
	@return loaded AudioClip object
	*/
    public static AudioClip getAudioClip(String fileName) {
	// Standalone clips come only from jar resources under "sounds/". With -NJ set or the resource
	// missing, the result is null; there is no fallback to a file. Applets load from their code
	// base.
	if(c_isMinResource) {
		return(null);
	}
 	AudioClip audioClip=null;
   	fileName=getFileName(c_soundDir,fileName);
	if( isStandAlone()) {
	   URL url=null;
           if(c_isLoadImageFromJar) {
		try {
	           StringBuffer sbRes=new StringBuffer(10+fileName.length());
	    	   sbRes.append("/").append(fileName.replace(getFileSep().charAt(0),'/'));
	    	   url=c_currAppl.getClass().getResource(sbRes.toString());
		   sbRes=null;
		}
		catch (Exception e) { url=null;e=null;}
	    }
                if(url!=null) {
			audioClip = Applet.newAudioClip(url);
			url=null;
                }
	} else {
	   audioClip = c_currApplet.getAudioClip(c_currApplet.getCodeBase(),
					    fileName);
	}
	return(audioClip);
    }
    /**
     * Applets always use "/", whatever the host system is.
     */
    public static String getFileSep() {
	if( isStandAlone()) {
		return(System.getProperties().getProperty( "file.separator" ));
	}
	return("/") ;
    }
    /**
     * Joins dir and fileName without doubling the separator: ("c:\jmo","ser.jar") and
     * ("c:\jmo\","ser.jar") both give "c:\jmo\ser.jar". A null or empty dir returns fileName
     * unchanged; otherwise fileName must be non-null.
     */
    public static String getFileName(String dir,String fileName) {
	if(dir==null) {
		return(fileName);
	}
	int len=dir.length();
	if(len==0) {
		return(fileName);
	}	
	int len1=fileName.length();
    	StringBuffer sb=new StringBuffer(len+len1+2);
	sb.append(dir);
	if(dir.charAt(len-1)!=(getFileSep().charAt(0))) {
		sb.append(getFileSep());
	}
    	sb.append(fileName);
	return(sb.toString());
    }
    public static String getIniSharedDir() {
	return(c_jarDir==null? null:getFileName(c_jarDir,c_iniSharedDir));
    }
	/**
	* Play the sound represented by the audio clip.
	* @param audioClip Audio clip to play
	* @return <B>true</B> if no error, otherwise <B>false</B>
	*/
    public final boolean play(AudioClip audioClip) {
	// Returns true once playback is requested; it does not wait for the clip.
	if( !isSound()) {
		return(false);
	} 
	else
	if(audioClip==null) {
		return(false);
	}	
	else {
		audioClip.play();
	}
	
	return(true);
    }

	/**
	 * Search order for c_jarDir in standalone mode: <drive>/jmo holding both jars, then the config
	 * file in <drive>/etc, then the config file in <drive>/, then the current directory. On
	 * Windows the drive is "c:", so the first try is "c:\jmo". If nothing matches, c_jarDir keeps
	 * its earlier value.
	 */
	private static void detectHomeDirectory() {
		if(!isStandAlone()) {
			return; // nothing to do here
		}	
		String sDrive=(isWindowsPlatform()? "c:":"");
		String sHomeDir=sDrive+getFileSep()+c_defaultFolder;
		if(isJmoDir(sHomeDir)) {
			return;
		}	
		sHomeDir=sDrive+getFileSep()+c_iniSharedDir;

		// readConfigFile returns true whenever the config file could be opened, even if no H line
		// named a valid directory, so the search stops there and c_jarDir may stay unset.
		if(readConfigFile(sHomeDir)) {
			return;
		}
		sHomeDir=sDrive+getFileSep();
		if(readConfigFile(sHomeDir)) {
			return;
		}
		sHomeDir=".";
		if(isJmoDir(sHomeDir)) {
			return;
		}
		
		return;
	}
	/**
	 * A directory counts only if both ser.jar and image.jar are in it. Setting c_jarDir is a side
	 * effect of a match.
	 */
	static boolean isJmoDir(String sDirName) {
		String sFullJarName=getFileName(sDirName,"ser.jar");

		if(!StdLib.isFile(sFullJarName)) {
			return(false);
		}
		sFullJarName=getFileName(sDirName,"image.jar");
		if(!StdLib.isFile(sFullJarName)) {
			return(false);
		}
		c_jarDir=sDirName;
		return(true);		
	}
	/**
	 * Reads the config file in sHomeDir, skipping blank lines and lines starting with '#'. A line
	 * starting with 'H' holds a directory from index 2 on, so "H c:\jmo" gives "c:\jmo". The first
	 * such directory that isJmoDir accepts wins. A missing file returns false.
	 */
	private static boolean readConfigFile(String sHomeDir) {
		try {
			BufferedReader in = new BufferedReader(
				new FileReader(getFileName(sHomeDir,c_configFile)));
			String sLine=in.readLine();
			while(sLine!=null) {
				sLine=sLine.trim();
				if(sLine.length()==0) {
					sLine=in.readLine();
					continue;
				}	
				if(sLine.charAt(0)=='#') {
					// comment skip
					sLine=in.readLine();
					continue;
				}
				if(sLine.charAt(0)=='H' && sLine.length()>1) {
					if(isJmoDir(sLine.substring(2))) {
						break;
					}
				}
				sLine=in.readLine();
			}
			in.close();
			return(true);
		}
		catch (IOException e) {
			return(false);
		}
			
	}
// analyise command parameter if any provided
	public static void analyseCommandString(String[] sArgs) {
		// Only the first call has effect. c_sArgs is set before the length check, so an empty
		// array also counts as processed.
		if( c_sArgs!=null ) { // has been already processed, nothing to do here
		return;
		}	
			c_sArgs=sArgs;
			if(sArgs.length==0) {
				return;
			}	
			if( getKeyIntoCommandLine("dev")>=0) {
				c_bDev=true;
			}
			if( getKeyIntoCommandLine(c_sKEY_MIN_MODE)>=0) {
				c_isMinResource=true;
			}
			if( getKeyIntoCommandLine(c_sKEY_NO_JAR)>=0) {
				Appl.c_isLoadImageFromJar=false;
			}
			c_iDebug=StdLib.atoi(getValueOfKeyIntoCommandLine(c_sKEY_DEBUG,"0"));
			c_userLevel=StdLib.atoi(getValueOfKeyIntoCommandLine(c_sKEY_USER_LVL,""+c_userLevel));
			// finally check define application type
			// type 
			String sKey=getValueOfKeyIntoCommandLine("t","");
			if(sKey.length()==0) {
				sKey=sArgs[0];
			}	
			if(sKey.equalsIgnoreCase("I")) {
				// interactive mode
				c_iAppType=appl_iIO;
			}	
			else 
			if( sKey.equalsIgnoreCase("W"))
			{
				// GUI
				c_iAppType=appl_iAWT;
			}				
			else 
			if( sKey.equalsIgnoreCase("A"))
			{
				// applet
				c_iAppType=appl_iAPPLET;
			}		
			else 
			if( sKey.equalsIgnoreCase("IW"))
			{
				c_iAppType=appl_iAWT_IO;
			}			
			c_currDir=getValueOfKeyIntoCommandLine(c_sKEY_CURR_DIR,c_currDir);
			c_iniUserDir=getValueOfKeyIntoCommandLine(c_sKEY_INI_DIR,c_iniUserDir);
			c_jarDir=getValueOfKeyIntoCommandLine(c_sKEY_JAR_DIR,c_jarDir);
			String sClr=getValueOfKeyIntoCommandLine(c_sKEY_BACK_CLR,"");
			if(sClr.length()!=0) {
				Env.setBackColorOfPanel(sClr);
			}
	}

// Return index of key into command line 
	public static int getKeyIntoCommandLine(String sKey) {
		if( c_sArgs==null ) {
			 return(-1);
			}
		for(int i=0;i<c_sArgs.length;i++) {
			// All keys except help start with a minus character
			String sPrefix=(sKey.equals(c_sKEY_HELP))? "" : "-";
			if(c_sArgs[i].equalsIgnoreCase(sPrefix+sKey)){
				return(i);
			}
		}

		return(-1);

	}

	/**
	 * The value is the argument after the key: {"-CD","/tmp"} gives "/tmp". A key that is last, or
	 * followed by an empty string, yields sDefault. Other values are trimmed.
	 */
	public static String getValueOfKeyIntoCommandLine(String sKey,String sDefault) {
		int index=getKeyIntoCommandLine(sKey);
		if(index<0) {
			return(sDefault);
		}	
		index=index+1;
		if(index>=c_sArgs.length) {
			return(sDefault);
		}	
		String sValue=c_sArgs[index];
		return(sValue.length()==0? 
			sDefault : sValue.trim());
	}
    // function below call private function and send result into standard output 
    public static void putInfo() {
    	if(!isStandAlone()) {
    		return; // nothing to do here
    	}
        switch(c_iAppType){
	    case appl_iAPPLET:
		outln("Applet");break;
	    case appl_iAWT:
		outln("Standalone with GUI");break;
		case appl_iIO:
		outln("Standalone console");break;
	    case appl_iAWT_IO:
		outln("Standalone,GUI,console");break;
        }
		System.getProperties().list(System.out);
    }
/*
* Value of a global variable define user's l;evel
*/
   public static int getUserLevel(){
   	if(!isStandAlone()) {
   		return(0); // applet is always novice
   		}
   		return(c_bDev? 666:c_userLevel);
   	}

	/** Detects what type of application is running.
	@return <B>true</B> if application is standalone
	*/ 
   public static boolean  isStandAlone()
    {
	// appl_iAPPLET is 0 and is the default type, so every standalone path stays off until
	// analyseCommandString sets another type.
	return (c_iAppType!=appl_iAPPLET);
    }
	/** Detects what mode of application is running
	@return true if application is GUI
	@see #isIO
	*/
   public static boolean  isGUI()
    {
	// True for applet, AWT and AWT_IO. isIO is true for IO and AWT_IO, so the combined type counts
	// as both.
	return (c_iAppType!=appl_iIO);
    }
	/** Detects what mode of application is running
	@return true if application is Console
	@see #isGUI
	*/
   public static boolean  isIO()
    {
	return (c_iAppType==appl_iIO || c_iAppType==appl_iAWT_IO);
    }
	/** Outputs a standard message box with OK button.
	* App will decide where to output dipending on its type<BR>
	@param parent parent of MessageBox
	@param sMsg message to output
	@param sTitle title of MessageBox
	@param iType type of MessageBox according to JOptionPane.ERROR_MESSAGE,
		JOptionPane.INFORMATION_MESSAGE, JOptionPane.WARNING_MESSAGE,
		JOptionPane.QUESTION_MESSAGE, and JOptionPane.PLAIN_MESSAGE.
	@param sLabel label of MessageBox
	@param imgIcon image to display may be <B>null</B>
	@see #Error
	@see #Ask
	@see #AskCancel
	@see #Warning
	@see #msgInfo
	*/
   static public void Message(Component parent,String sMsg,String sTitle,int iType,String sLabel,
	Image imgIcon) {
	         String sCurrTitle;
		 // A null title falls back to the title of c_currAppl, which must exist then.
		 if( sTitle==null) {
		 	sCurrTitle=c_currAppl.m_Title;
		 }
		else{
			sCurrTitle=sTitle;
		}
		Appl.out(sCurrTitle);
		Appl.out(": ");
		Appl.out(sLabel);
		Appl.out("\n----------\n");
		Appl.out(sMsg);
		Appl.out("\n");
		// The message is always echoed through out(). In console mode, or when c_bWorkedWithIO is
		// set, the user confirms by entering a line instead of seeing a dialog.
		if(!isGUI()||c_bWorkedWithIO) {
			input(null,sCurrTitle+">Press any key to continue:");
			return;
		} 	
		// Set only around the modal dialog call, so it is true exactly while the dialog blocks.
		c_isMsgBoxOnScreen=true;
		if(imgIcon!=null) {
			JOptionPane.showMessageDialog(parent,sMsg ,sCurrTitle,
				iType,new ImageIcon(imgIcon));
				imgIcon=null;
		} else{
			JOptionPane.showMessageDialog(parent,sMsg ,sCurrTitle,
				iType);
		}
		c_isMsgBoxOnScreen=false;

    }
	/** Display error message with OK button 
	@param parent parent component of the message box
	@param sErr error message to display
	@see #Message
	*/
    public  void Error(Component parent,String sErr){
	Error(parent,sErr,null);
    }
/* function displays standard error message box in standard 
 position of parent or on both whenever possible.
*/
    public void Error(Component parent,String sErr,String sTitle) {
	if(c_isShowError) {
	    Message(parent,sErr,sTitle,JOptionPane.ERROR_MESSAGE,"Error",null);
	}
	if(isIO()) {
		System.err.println("\nError\n----------\n"+sErr+"\n");
	}
	// error.log sits in the working directory and is recreated on each call, so it holds only the
	// latest error.
	if(!isStandAlone()) return;
	    java.io.PrintWriter f;
	try {
		f=new java.io.PrintWriter(new java.io.FileOutputStream("error.log"));
	}
	catch (IOException e) {return;}
	f.println(sErr);
	f.close();
    }
	/** Display warning message with OK button
	@param parent parent component of the message box
	@param sErr warning message to display
	@see #Message
	*/
    public  void Warning(Component parent,String sErr){
	Warning(parent,sErr,null);
    }
    public  void Warning(Component parent,String sErr,String sTitle){
	Message(parent,sErr,sTitle,JOptionPane.WARNING_MESSAGE,"Warning",null);
    }
/* function displays standard information message box in standard 
 position of parent.
*/
   public  void msgInfo(Component parent,String sMsg){
	msgInfo(parent,sMsg,null);
    }
/* function displays standard information message box in standard 
 position of parent.
*/
   public  void msgInfo(Component parent,String sMsg,String sTitle){
	Message(parent,sMsg,sTitle,JOptionPane.INFORMATION_MESSAGE,"",c_currAppl.getImage32());
    }
    public static boolean Ask(Component parent,String sPrompt) {
	String sTitle=c_currAppl==null? "" : c_currAppl.m_Title;
	// The dialog needs a non-null parent. Otherwise the console is used, and an applet with no
	// parent returns false.
	if(isGUI()&& parent!=null) {
	    c_isMsgBoxOnScreen=true;
	    int iResult=JOptionPane.showConfirmDialog(parent,sPrompt,sTitle,
				JOptionPane.YES_NO_OPTION);
            c_isMsgBoxOnScreen=false;
	    return(iResult==YES);
	}
	if(isIO()) {
	    return("y".equalsIgnoreCase(input(null,sTitle+": "+sPrompt+" [Y/N]>")));
	}
	else
	    return(false);
    }
    public static int AskCancel(Component parent,String sPrompt){
	int iRet=Appl.CANCEL;
	String sTitle=c_currAppl==null? "" : c_currAppl.m_Title;
	if(isGUI() && parent!=null){
	    c_isMsgBoxOnScreen=true;
	    int iResult=JOptionPane.showConfirmDialog(parent,sPrompt,sTitle,
				JOptionPane.YES_NO_CANCEL_OPTION);
	    c_isMsgBoxOnScreen=false;
	    // Closing the dialog without a choice returns neither YES nor NO, which maps to CANCEL.
	    if(iResult==YES) 
		return(YES);
	    if(iResult==NO) 
		return(NO);
	    else
		return(CANCEL);
	}
	// In console mode any answer other than y or n, ignoring case, counts as CANCEL.
	if(isIO()) {
        	out(sTitle+": "+sPrompt+" [Y/N/C]>");
        String sRet=input(null,sTitle);
	if("y".equalsIgnoreCase(sRet)) {
		iRet=YES;
	}	
	else 
	    if("n".equalsIgnoreCase(sRet)){
				iRet=NO;
	    } 
	    else {
					iRet=CANCEL;
	    }
    	}
	return(iRet);
    }
    /**
     * Works as a toggle. If a spool is open it is closed and sFileName is ignored, so switching
     * files takes two calls. If none is open and a name is given, that file is opened. If the open
     * fails, spooling stays off.
     */
    public static void spool(String sFileName) {
	if( !isStandAlone()) {
		return;
	} 
	if( c_spoolOut!=null) {
	    c_spoolOut.close();
	    c_spoolOut=null;
	}
	else
	if(sFileName!=null) {
	   try{
	       c_spoolOut=new java.io.PrintWriter(new java.io.FileOutputStream(sFileName));
	       return;
	   }
	   catch (Exception e) { c_spoolOut=null;}
	}
    }
    
    public static void outln(String sMsg){
	out(sMsg); 
	out(c_sEOL);
    }
    /**
     * Output goes to the spool file first, then to the application's write(), or to the console
     * when there is no application and the mode is console. In dev mode GUI output is also copied
     * to the console.
     */
    public static void out(String sMsg){
	if( c_spoolOut!=null) {
		c_spoolOut.print(sMsg);
	}
	if(c_currAppl==null) {
		if(isIO()) {
			System.out.print(sMsg);
		}
		return;
	}
	else
        c_currAppl.write(sMsg);
// in development mode copy GUI output to the console
    if(isIO()== false && c_bDev ) System.out.print(sMsg);
    }
    
    private static BufferedReader c_keyboard=null;
    public static String getKeyboard(String sprompt) {
	String sline="";
	if(isIO() == false ) {
		return(sline);
	}	
	// from console to standard output
	if(c_keyboard == null) {
		c_keyboard = new BufferedReader(new InputStreamReader(System.in));
	}
	// One reader over System.in serves every call, so lines read ahead are kept. The method
	// returns "" when not in console mode or on IOException. At end of input readLine yields null,
	// which is returned as is.
	if(sprompt != null) {
		System.out.print(sprompt);
	}
	try {
		sline = c_keyboard.readLine ();
	}
	catch (IOException e) {sline="";}
	return(sline);	
	
    }

    public static String input(Component parent,String sPrompt) {
	String sRet="";
	// The application's read() takes precedence, so overriding read in a subclass redirects all
	// input.
	if( c_currAppl!= null ) {
		sRet=c_currAppl.read( parent,sPrompt);
	}	
	else
	if(isGUI() && parent!=null ) {
		sRet=JOptionPane.showInputDialog(parent,sPrompt);
	}
	else
	if(isIO() ) {
		sRet=getKeyboard(sPrompt);
	}	
	return(sRet);
    }


	/**
	* load and initialize class given it's class name
	*@param sClass name of class to run
	*@return instance of given class
	*/
	public static Object runClass(String sClass) {
		try {
			Class oNewClass=Class.forName(sClass);
			return oNewClass.newInstance();
		}
		catch(Exception e) {
			if(c_bDev) // display message only in Dev mode
				Appl.debugMsg("Can't run class "+sClass+"\n\t"+e);
			return(null);
		}
	}

	/**
	* run CGI scribt from CGI server on remote computer
	* @param adr give request of format HOST/SCRIPT?REQUEST
	*/
	public static String runCGI(String adr) {
		String sRet=null;
		try {
	   		URL url = new URL("http://"+adr);
	   		BufferedReader in = new BufferedReader(
	           	new InputStreamReader(url.openStream()));
	   		int l;
	   		sRet="";
	   		while ((l=in.read())>=0) {
	       		sRet+=String.valueOf((char)l);
			}
	   		in.close();
		} 
		catch (MalformedURLException e) {
			sRet=null; c_sErrMessage="Invalid URL: "+adr+"\n"+e;
	    }
	    catch (Exception e) {
			sRet=null;c_sErrMessage="Unknown error of CGI Server: "+e; }
		return(sRet);
		}

    public final static boolean openHomePage() { return(openWebPage(c_URL));}
	/**
	 * Applets report false without reading os.name.
	 */
	public static boolean isWindowsPlatform() {
		if(!isStandAlone()) return(false);
		String sOs=System.getProperty("os.name");
		return sOs!=null && sOs.startsWith("Windows");
	}
    /**
     * On Windows, true only means the launcher process started. Other standalone platforms show a
     * notice and return false. Applets resolve sAdr relative to the document base.
     */
    public static boolean openWebPage(String sAdr) {
	boolean bRet;
	if(isStandAlone()) {
			if(isWindowsPlatform()) {
 			final String sCmd="rundll32 url.dll,FileProtocolHandler ";
 			bRet=true;
 			try {
 	   			Runtime.getRuntime().exec(sCmd+sAdr);
			} catch (Exception e) {
				bRet=false;
			}
			return(bRet);
	   }
		Message(null,"Unfortunately I don't know how to run browser on your machine\n"+"Open the site "
			+sAdr+" yourself, please","Warning",JOptionPane.WARNING_MESSAGE,"Warning",null);
		return(false);
	}	
	bRet=true;
	try {
		c_currApplet.getAppletContext().showDocument(
			new URL(c_currApplet.getDocumentBase(),sAdr));
	} catch (MalformedURLException e){
		bRet=false;
	}
	return(bRet);
    }

/** determine if copy of application is preview version */
    public final boolean isPreview() { return(m_RegisterNo.equals(c_devPhase));}
/** determine if copy of application is registred */
    public final boolean isRegistered() { return(m_RegisterNo.length()==0? false: !isPreview());}
	/**
	* this function can be redefined in descendant.
	* It invoked right before application called System.exit function
	* @param code exit code
	* @return <B>true</B> if exit action was performed successfully
	*/
    public boolean onExit(int code){ return(true);}
    /**
     * onExit can veto the exit by returning false. Applets never call System.exit and just return
     * true.
     */
    public final boolean exit(int iRet) {
	if( !onExit(iRet)) {
		return(false);
	}	
	if(isStandAlone()){
		System.exit(iRet);
	}	
	return(true);
    }

/*
* The rest is internal functions
*/

public static class LabelURL extends JLabel {
	private String m_url;
	private final 	Appl owner;
LabelURL(Appl parent,String sTitle,int iStyle) {
	super(sTitle,iStyle);
	owner=parent;
	m_url=null;
	initLabelURL();
}
LabelURL(Appl parent,String sTitle) {
	super(sTitle);
	owner=parent;
	m_url=null;
	initLabelURL();
}
private void initLabelURL() {
    // The link style is applied only where openWebPage can open a page: applets and Windows.
    if( !isStandAlone () || isWindowsPlatform()) {
	addMouseListener(new MyWebPageMouseAdapter(this));
	setForeground(Color.blue);
	setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }
}
final void set(String url){m_url=url;}

static class  MyWebPageMouseAdapter extends MouseAdapter {
private final LabelURL owner;

MyWebPageMouseAdapter(LabelURL parent) {
	owner=parent;
}
public void mouseClicked(MouseEvent e) {
	// A label with no URL opens the author home page.
	if(owner.m_url==null){
	   openHomePage();
	}
	else
	   openWebPage(owner.m_url);
	}
}
}

//...........Splash screen
/**
 * Displays a JWindow with a progress bar while the application is loading
 */
static class wndSplashScreen extends JWindow {
	
	private final int INTERVAL=10;
	private final int MAX_ProgressBar_VALUE=30;
	private Timer m_timer;
	private AudioClip m_soundHi;
	private final Appl owner;

	public JProgressBar m_progressBar;
    public int m_count;

	// constructor
	/**
	@param parent application that owns the splash screen
	@param sTitle title shown in the border
	*/
	public wndSplashScreen(Appl parent,String sTitle) {
		 	
		owner=parent;
	 	m_timer = null;
		m_progressBar = new JProgressBar(0,MAX_ProgressBar_VALUE);
	    m_count = 0;	 
		JPanel pnlMain=new JPanel(new BorderLayout(4,4));
		pnlMain.setBorder(new TitledBorder(new SoftBevelBorder(SoftBevelBorder.RAISED),sTitle));
		m_soundHi=Appl.getAudioClip("hi.au");
		pnlMain.add("North",new JLabel("The application is loading",JLabel.CENTER));
		pnlMain.add("Center",new JLabel("Please wait...",JLabel.CENTER));	
		ImageIcon ii= StdLib.getIcon(parent.getImage32());
		if(ii!=null) {
			pnlMain.add("West",new JLabel("",ii,JLabel.CENTER));
		}

		m_timer = new Timer(100, new TimerListener());
	    m_timer.start();
		// put everything together	
		pnlMain.add("South",m_progressBar);
		m_progressBar.setValue(m_progressBar.getMinimum());
		m_progressBar.setStringPainted(true);
		
		this.getContentPane().setCursor(new Cursor(Cursor.WAIT_CURSOR));
		JPanel pnl=new JPanel(new GridLayout(1,1,4,4));
		pnl.setBorder(new EtchedBorder());
		pnl.add(pnlMain);
		this.getContentPane().add(pnl);
		pack();
		this.setLocation((int)(Toolkit.getDefaultToolkit().getScreenSize().getWidth() - this.getSize().getWidth())/2, 
			(int)(Toolkit.getDefaultToolkit().getScreenSize().getHeight() - this.getSize().getHeight())/2);
		this.show();
  	}
/**
 * Disposes window and stops the progress bar timer
	@see JWindow.dispose
 */
public void dispose() {	
	// The greeting plays once, when the splash screen closes rather than when it opens.
	if( m_soundHi != null) {
		owner.play(m_soundHi);
		m_soundHi=null;
	}
	if( m_timer != null ) {
		m_timer.stop();
		m_timer = null;
		}
	super.dispose();
}
  // inner class for action listener 
    private final class TimerListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
			int iVal=(++m_count ) % (m_progressBar.getMaximum() + 1);
           m_progressBar.setValue(iVal);
        }
    }
}

static final class DlgAbout extends JDialog
{
private final Appl owner;

DlgAbout(Appl parent,JFrame frame, String title,boolean isWelcome) {
	super(frame,title,true);

	owner=parent;
// Top panel
	Container Top = new JPanel();
	Top.setLayout(new BorderLayout(4,4));

    if(parent.getImage32()==null) {
		Top.add("North",new JLabel(parent.m_Title,JLabel.CENTER));
	}
	else 
	  {
		ImageIcon ii= StdLib.getIcon(parent.getImage32());
		if(ii!=null) {
			Top.add("North",new JLabel(parent.m_Title,ii,JLabel.CENTER));
		}
	}
	Top.add("West",new JLabel("Version: "+parent.m_Version));
	Top.add("East",new JLabel("Build: "+parent.m_Date));
	JPanel pnlAuthor=new JPanel();
	pnlAuthor.setBorder(new TitledBorder(
             new SoftBevelBorder(SoftBevelBorder.RAISED),"Made by"));
	pnlAuthor.setLayout(new GridLayout(7,1));
	pnlAuthor.add(new JLabel("Alex Sample",JLabel.CENTER));
	pnlAuthor.add(new JLabel("100 Sample Road",JLabel.CENTER));	
	pnlAuthor.add(new JLabel("Sampleville ,ST 00000",JLabel.CENTER));	
	pnlAuthor.add(new JLabel("USA",JLabel.CENTER));	
	pnlAuthor.add(new JLabel("author@mail.example",JLabel.CENTER));	
	pnlAuthor.add(new LabelURL(parent,"http://author.example/",JLabel.CENTER));	
	pnlAuthor.add(new JLabel("Copyright \u00A9 Alex Sample",JLabel.CENTER));	
// Middle panel
	JPanel MidPnl = new JPanel();
	MidPnl.setLayout(new BorderLayout(4,4));
	MidPnl.setBorder(new TitledBorder(
             new SoftBevelBorder(SoftBevelBorder.RAISED),"Product information"));
	// Exactly one notice is chosen, tested in this order: preview, free (no price), unregistered,
	// registered.
	if(parent.isPreview()) {
		MidPnl.add("Center",new JLabel("This is not production version", JLabel.CENTER));
	}
	else
	  if(parent.m_Price.length()==0) { // free software
			  JPanel P=new JPanel();
			  P.setLayout(new GridLayout(6,1));
			 P.add(new JLabel("The "+parent.m_Title,JLabel.CENTER));
			P.add(new JLabel("may be freely used for any purpose.",JLabel.CENTER));
			P.add(new JLabel("You may use it privately or",JLabel.CENTER));
			P.add(new JLabel("in the course of your work;",JLabel.CENTER));
			P.add(new JLabel("there is no fee,", JLabel.CENTER));
			P.add(new JLabel("and no registration is required.",JLabel.CENTER));			
		MidPnl.add("Center",P);
	}
	else
	  if( !parent.isRegistered() ) { // if program is unregistered
		JPanel pnl=new JPanel();
		pnl.setLayout(new GridLayout(5,1));
		pnl.setBorder(new TitledBorder(
	             new SoftBevelBorder(SoftBevelBorder.RAISED),"To Register"));
      pnl.add(new JLabel("Send check or money order to author",JLabel.CENTER));
      pnl.add(new JLabel("Price "+parent.m_Price,JLabel.CENTER));
    pnl.add(new JLabel("Payment must be in US dollars drawn on US bank",
    	JLabel.CENTER));
pnl.add(new JLabel("or you can send international postal money order",
    	JLabel.CENTER));
pnl.add(new JLabel("in US dollars",JLabel.CENTER));
  
  			JPanel p=new JPanel();
  			p.setLayout(new GridLayout(2,1));
	 p.add(new JLabel("This is unlicensed copy of "+parent.m_Title,JLabel.CENTER));
	 p.add(new JLabel("to be used for evaluation only",JLabel.CENTER));	
     MidPnl.add("North",p);
	MidPnl.add("Center",pnl);
	if(isWelcome)
	MidPnl.add("South",new JLabel("The registred version does not display this notice",JLabel.CENTER));
	}
	else
	{ 
	   JPanel p=new JPanel();
 	  p.setLayout(new GridLayout(6,1));
	  p.add(new JLabel("This is registered copy of ",JLabel.CENTER));
	 p.add(new JLabel(parent.m_Title,JLabel.CENTER));
     p.add(new JLabel("Serial number: "+parent.m_RegisterNo,JLabel.CENTER));
	 p.add(new JLabel("Unlike the evaluation version",JLabel.CENTER));
	 p.add(new JLabel("this version should NOT ",JLabel.CENTER));
	 p.add(new JLabel("be distributed ",JLabel.CENTER));
	MidPnl.add("Center",p);
	}
// Bottom dialog
	final JButton btnOk = new JButton ("Continue");
	ImageIcon iiCheck=Appl.getIcon("check.gif");
	if(iiCheck!=null) {
		btnOk.setIcon(iiCheck);
	}
	this.getRootPane().setDefaultButton ( btnOk  );
// key "C" is used as accelerator for continue button
   	btnOk.setMnemonic('C');
    btnOk.addActionListener (
	 new ButtonHandlerClose()
	 );
	Container wrapper = new JPanel();
	wrapper.setLayout(new BorderLayout()); 
	if(parent.isRegistered()) {
		wrapper.add("Center",new JLabel("Thanks, for playing "+parent.m_Title,JLabel.CENTER));
	}
	else {
		wrapper.add("Center",new JLabel("Thanks, for trying "+parent.m_Title,JLabel.CENTER));
	}
	wrapper.add("East", btnOk );
//Frame dialog
	getContentPane().setLayout(new BorderLayout(10,10));
	getContentPane().add("North",Top);
	getContentPane().add("Center",MidPnl);
	getContentPane().add("East",pnlAuthor);
	getContentPane().add("South",wrapper);
	addWindowListener(new WAdapter(this));
	btnOk.addKeyListener(new KeyAdapterAD(this));
	pack();
	setLocationRelativeTo( frame );
	show();
}

private final class ButtonHandlerClose implements ActionListener {
    public void actionPerformed (ActionEvent event )
    {
	DlgAbout.this.dispose();
    }
}
private static final  class WAdapter extends WindowAdapter implements WindowListener {
private final DlgAbout dialog;
public void windowClosing(WindowEvent e){ dialog.dispose();}
private WAdapter(DlgAbout owner) { dialog=owner;}
}
private static final  class KeyAdapterAD extends KeyAdapter{
private final DlgAbout dialog;
public void keyPressed(KeyEvent event ){
    char c = event.getKeyChar();
    if(c=='\n' || c==' ') {
	dialog.dispose();
    }
}
private KeyAdapterAD(DlgAbout owner) { dialog=owner;}
}
}
}
