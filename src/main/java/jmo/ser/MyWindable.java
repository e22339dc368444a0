/*
 * Collects the shared string constants that windows use as menu titles, image and sound file names
 * and command names, and declares the three methods a window implements to take commands from
 * menus or command buttons. A command is passed as a string to eventTrigger or executeCommand,
 * each of which returns a boolean, and hint puts a text on the status bar. Two constants with the
 * same value name the same resource or command.
 */
package jmo.ser;

/******************************************************************************
* Window command operation
*******************************************************************************
* Interface for windows which need to receive the operation command
* from menu / command button
*/
public interface MyWindable
{
	/** menus and images  */
	public final static String c_mnuFile     = "File";
	public final static String c_mnuEdit     = "Edit";
	public final static String c_mnuView     = "View";
	public final static String c_mnuHelp     = "Help";
	/**
	 * Image names are bare file names with no folder part, so the code that loads them decides
	 * where they are looked up.
	 */
	public final static String c_IMG_SAVE 	 = "save.gif";
	public final static String c_IMG_EXIT 	 = "exit.gif";
	public final static String c_IMG_PRINT 	 = "print.gif";
	public final static String c_IMG_EDIT 	 = "edit.gif";
	public final static String c_IMG_NEW 	 = "new.gif";
	public final static String c_IMG_OPEN 	 = "open.gif";
	public final static String c_IMG_STOP 	 = "halt.gif";
	public final static String c_IMG_HELP 	 = "help.gif";
	public final static String c_IMG_PROPERTY= "property.gif";
	public final static String c_IMG_COPY 	 = "copy.gif";
	public final static String c_IMG_PASTE 	 = "paste.gif";
	public final static String c_IMG_CUT 	 = "cut.gif";
	public final static String c_IMG_RUN 	 = "run.gif";
	public final static String c_IMG_OK 	 = "check.gif";
	/**
	 * Cancel reuses the exit image, so both buttons show the same picture.
	 */
	public final static String c_IMG_CANCEL  = "exit.gif";
	public final static String c_IMG_FIRST 	 = "first.gif";
	public final static String c_IMG_PREV 	 = "prev.gif";
	public final static String c_IMG_NEXT 	 = "next.gif";
	public final static String c_IMG_LAST 	 = "last.gif";
	public final static String c_IMG_ADD 	 = "add.gif";
	/**
	 * Update reuses the image of Ok; both are check.gif.
	 */
	public final static String c_IMG_UPDATE  = "check.gif";
	public final static String c_IMG_DELETE  = "delete.gif";
	public final static String c_IMG_QUESTION= "question.gif";
	public final static String c_IMG_ITEMS	 = "items.gif";
	public final static String c_IMG_FIND	 = "find.gif";

	/**
	 * Sound names mix .au and .wav files; the two .wav entries are the win and lose sounds.
	 */
	public final static String c_AUDIO_START = "gong.au";
	public final static String c_AUDIO_HELLO = "hi.au";
	public final static String c_AUDIO_ERROR = "that.hurts.au";
	public final static String c_AUDIO_INFO  = "drip.au";
	public final static String c_AUDIO_WIN   = "tada.wav";
	public final static String c_AUDIO_LOSE  = "error.wav";
	public final static String c_AUDIO_STEP  = "ding.au";

	/**
	 * Unlike its neighbours this value has no .gif extension; the eight direction images below are
	 * separate .gif names.
	 */
	public final static String c_IMG_ARROWS 	 = "arrows";
	public final static String c_IMG_DOWN 	 = "down.gif";
	public final static String c_IMG_UP 		 = "up.gif";
	public final static String c_IMG_LEFT  	 = "left.gif";
	public final static String c_IMG_RIGHT 	 = "right.gif";
	public final static String c_IMG_LEFT_UP 	 = "left_up.gif";
	public final static String c_IMG_LEFT_DOWN= "left_down.gif";
	public final static String c_IMG_RIGHT_UP = "right_up.gif";
	public final static String c_IMG_RIGHT_DOWN= "right_down.gif";
	/** cmd  */
	public final static String c_cmdAbout  = "About";
	/**
	 * Holds the same text as c_mnuHelp, so the Help menu title and the Help command are equal
	 * strings.
	 */
	public final static String c_cmdHelp   = "Help";
	public final static String c_cmdOpen   = "Open";
	public final static String c_cmdOk     = "Ok";
	public final static String c_cmdCancel = "Cancel";
	public final static String c_cmdSelect = "Select";
	public final static String c_cmdExit   = "Exit";
	public final static String c_cmdClose  = "Close";
	/**
	 * AskClose and Close are different strings, so a handler matching on one does not catch the
	 * other.
	 */
	public final static String c_cmdAskClose = "AskClose";
	public final static String c_cmdSave   = "Save";
	/**
	 * Several command names contain blanks, such as Save As and Find Next, so each is one whole
	 * string, not single words.
	 */
	public final static String c_cmdSaveAs = "Save As";
	public final static String c_cmdCopy   = "Copy";
	public final static String c_cmdPaste  = "Paste";
	public final static String c_cmdClear  = "Clear";
	public final static String c_cmdCut    = "Cut";
	public final static String c_cmdDel    = "Delete";
	public final static String c_cmdFind   = "Find";
	public final static String c_cmdFindNext   = "Find Next";

	public final static String c_cmdNew    = "New";
	public final static String c_cmdFirst  = "First";
	public final static String c_cmdPrev   = "Previous";
	public final static String c_cmdNext   = "Next";
	public final static String c_cmdLast   = "Last";

	public final static String c_cmdPrint  = "Print";
	public final static String c_cmdPrintForm  = "Print Form";
	/**
	 * Unlike most commands, this value is a three-word phrase.
	 */
	public final static String c_cmdJavaVer  = "Version of java";
	public final static String c_cmdMemory  = "Memory";


	public final static String c_cmdHelpKey          = "Keys";
	public final static String c_cmdLooksAndFeel    = "Look and feel";
	public final static String c_cmdViewToolbar     = "Toolbar";
	public final static String c_cmdJavaDesktop     = "Java Desktop";
	public final static String c_cmdViewStatusBar   = "Status bar";


	/**
	 * Takes a command string and returns a boolean, the same signature as executeCommand.
	 */
	public boolean eventTrigger (String cmd);
	/** execute command */
	public  boolean executeCommand (String cmd);
	/** show status or hint on status bar */
	public  void hint(String text);
}
