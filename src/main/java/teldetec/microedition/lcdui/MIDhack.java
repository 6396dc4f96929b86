/*
 * Base MIDlet that keeps the latest constructed instance and its Display in static fields for
 * global access.
 */
package teldetec.microedition.lcdui;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public abstract class MIDhack extends MIDlet {
	public static MIDhack instance=null;
	public static Display display=null;
	
	
	
	public MIDhack(){
		instance = this;
		display = Display.getDisplay(this);
	}

	

}
