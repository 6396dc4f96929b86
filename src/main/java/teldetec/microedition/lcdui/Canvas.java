/*
 * Extends GamePanel with a shared off-screen image and key routing. DOWN and UP send ordinary keys
 * to KeyPressed and KeyReleased for subclasses. The keys held in jiekey and setkey instead paint
 * into SaveImage and start a KeyRepeater thread, which runs until that key is released or pressed
 * again.
 */
package teldetec.microedition.lcdui;

import javax.microedition.lcdui.Image;

import libo.GamePanel;

public class Canvas extends GamePanel {
	protected static Image SaveImage;
	public static int jiekey;
	public static int setkey;
	private KeyRepeater keyRepeater;
	public static long wait;

	protected Canvas()
	{
		super(false);
		initSaveImage();
	}
	
	
	protected Canvas(boolean isGame){
		super(isGame);
		initSaveImage();
	}
	
	
	
	/** 
	 * 按下按键
	 * */
    public void DOWN(int keyCode){
    	//构建新的KeyRepeater实例并将该Canvas类与keyRepeater异步操作（采用线程）
		if(keyCode==jiekey||keyCode==setkey){
			paint(SaveImage.getGraphics());
			if (keyRepeater != null) {
				keyRepeater.interrupt();
			}
			keyRepeater = new KeyRepeater(SaveImage, this, keyCode);
			keyRepeater.start();
		}else{
			KeyPressed(keyCode);
		}
		
		
    }
    
    
    
    
	/**按下*/
	protected void KeyPressed(int keyCode) {

	}
	/**松开*/
	protected void KeyReleased(int keyCode) {

	}

	
	/**松开*/
	protected void UP(int keyCode) {		
		if ((keyCode == jiekey||keyCode==setkey) && keyRepeater != null) {
			
			keyRepeater.interrupt();
			keyRepeater = null;
		} else {
			KeyReleased(keyCode);
		}
	}
	
	
	
	
	
	
	private  void initSaveImage() {
		if (SaveImage == null) {
			CanvasSupport.init();
			super.setFullScreenMode(true);
			// The image is sized while full-screen mode is on, so it covers the whole display, and
			// it is made only once for all instances.
			SaveImage = Image.createImage(super.getWidth(), super.getHeight());
			super.setFullScreenMode(false);
		}
	}
	
	
	
	
}
