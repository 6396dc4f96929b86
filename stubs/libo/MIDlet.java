package libo;

/**
 * Stand-in for the porting library's MIDlet: here it is the MIDP MIDlet itself.
 */
public abstract class MIDlet extends javax.microedition.midlet.MIDlet {
}
