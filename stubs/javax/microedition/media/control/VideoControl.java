package javax.microedition.media.control;

import javax.microedition.media.MediaException;

/**
 * Stand-in for the MMAPI VideoControl, which MicroEmulator lacks: the members this program calls.
 * No video device exists here; a device implements it.
 */
public interface VideoControl {
	int USE_DIRECT_VIDEO = 1;

	Object initDisplayMode(int mode, Object arg);

	void setDisplaySize(int width, int height) throws MediaException;

	void setDisplayLocation(int x, int y);

	int getDisplayHeight();

	void setDisplayFullScreen(boolean fullScreenMode) throws MediaException;
}
