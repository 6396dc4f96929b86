package teldetec.microedition.lcdui;

import javax.microedition.lcdui.Image;

/**
 * Delivers KeyPressed to the canvas at once and then every Canvas.wait ms, until interrupted.
 */
class KeyRepeater extends Thread {
	private Canvas canvas;
	private int keyCode;

	KeyRepeater(Image image, Canvas canvas, int keyCode) {
		this.canvas = canvas;
		this.keyCode = keyCode;
	}

	/**
	 * The first press is delivered before the first sleep. An interrupt, even mid-sleep, is the
	 * only way out.
	 */
	public void run() {
		try {
			while (true) {
				canvas.KeyPressed(keyCode);
				sleep(Canvas.wait);
			}
		} catch (InterruptedException e) {
		}
	}
}
