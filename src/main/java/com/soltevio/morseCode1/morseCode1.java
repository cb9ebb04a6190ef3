/*
 * Turns text into Morse code and flashes it on the camera torch from a background thread.
 * transmitMorse encodes the text through stringConvert and convert, and opens the camera. If torch
 * mode is supported, it starts FlashOutRunnable, which walks the encoded string one character at a
 * time. That thread switches the torch for dots and dashes and pauses on spaces and '|'. At the
 * end it turns the torch off, releases the camera and starts ToastOutRunnable, which posts one
 * message so the handler shows a completion toast. The fields are shared between the calling
 * thread and these workers, so morsecode, flashRate, mCamera, mParameters and handler must all be
 * set before outThread starts.
 */
package com.soltevio.morseCode1;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import anywheresoftware.b4a.BA;

import java.util.List;

@BA.ShortName("B4AMorseCode1")
public class morseCode1 {
	/**
	 * Length of one dot in milliseconds, and the unit for every gap.
	 */
	int flashRate;
	/**
	 * dit and dah are derived from flashRate inside FlashOutRunnable.run, with dah = 3 * dit.
	 */
	int dit;
	int dah;
	String inputtext;
	String morsecode;
	/**
	 * Encoded characters already reached by the flashing loop, grown one character per step.
	 */
	String currMorse;

	Camera mCamera;
	Camera.Parameters mParameters;
	Thread outThread;
	Thread toastOutThread;

	Handler handler = null;

	boolean notavailable = false;

	public void transmitMorse(final BA ba, String mText, int mFlashRate){
		// Refuses a second transmission while the flash thread is still running, so two threads
		// never drive the same camera.
		if (outThread != null && outThread.isAlive()){
			Toast.makeText(ba.context.getApplicationContext(), "Morse code transmission in progress", Toast.LENGTH_SHORT).show();
			return;
		}
		morsecode = stringConvert(mText);
		BA.Log(morsecode);
		currMorse = "";
		flashRate = mFlashRate;
		// The Handler binds to the looper of the thread calling transmitMorse, so the completion
		// toast runs there.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				Toast.makeText(ba.context.getApplicationContext(), "Morse code transmission completed", Toast.LENGTH_SHORT).show();
			}
		};
		mCamera = null;
		try{
			mCamera = Camera.open();
			mParameters = mCamera.getParameters();
			List<String> flashModes = mParameters.getSupportedFlashModes();
			// Only torch mode is checked, because the flashing loop switches between
			// FLASH_MODE_TORCH and FLASH_MODE_OFF.
			if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)){
				//Transmit morse code on flash LED
				outThread = new Thread(new FlashOutRunnable());
				if(!outThread.isAlive()){
					outThread.start();
				}
				Toast.makeText(ba.context.getApplicationContext(), "Morse code transmission in progress", Toast.LENGTH_SHORT).show();				
			}
			else {
				notavailable = true;
				mCamera.release();
				mCamera = null;
				Toast.makeText(ba.context.getApplicationContext(), "Flash light not supported", Toast.LENGTH_SHORT).show();
			}
		}catch(Exception e){
			notavailable = true;
			// The camera is released here only if no flash thread could still be using it.
			if (mCamera != null && (outThread == null || !outThread.isAlive())){
				mCamera.release();
				mCamera = null;
			}
			if(notavailable != false){
				Toast.makeText(ba.context.getApplicationContext(), "Not available on this device", Toast.LENGTH_SHORT).show();
			}
		}
	}

	public static String stringConvert(String text){
		String result = "";
		// Each character is encoded and followed by a space. A space character, which convert
		// returns unchanged, becomes "  |  " instead. E.g. "E T" gives ". " + "  |  " + "- ".
		for (int i=0; i<text.length(); i++){
			String code = convert("" + text.charAt(i));
			if (code.equals(" "))
				result += "  |  ";
			else {
				result += code;
				if (!code.equals(" "))
					result += " ";
			}
		}
		return result;
	}

	//Characters without a morse code are returned unchanged
	public static String convert(String letter){
		// Each input is a single character, so at most one test matches and the later assignments
		// do not conflict. Anything unmatched keeps its original text and is later ignored by the
		// flashing loop.
		String code = letter.equalsIgnoreCase("a") ? ".-" : letter;
		if (letter.equalsIgnoreCase("b")) code = "-...";
		if (letter.equalsIgnoreCase("c")) code = "-.-.";
		if (letter.equalsIgnoreCase("d")) code = "-..";
		if (letter.equalsIgnoreCase("e")) code = ".";
		if (letter.equalsIgnoreCase("f")) code = "..-.";
		if (letter.equalsIgnoreCase("g")) code = "--.";
		if (letter.equalsIgnoreCase("h")) code = "....";
		if (letter.equalsIgnoreCase("i")) code = "..";
		if (letter.equalsIgnoreCase("j")) code = ".---";
		if (letter.equalsIgnoreCase("k")) code = "-.-";
		if (letter.equalsIgnoreCase("l")) code = ".-..";
		if (letter.equalsIgnoreCase("m")) code = "--";
		if (letter.equalsIgnoreCase("n")) code = "-.";
		if (letter.equalsIgnoreCase("o")) code = "---";
		if (letter.equalsIgnoreCase("p")) code = ".--.";
		if (letter.equalsIgnoreCase("q")) code = "--.-";
		if (letter.equalsIgnoreCase("r")) code = ".-.";
		if (letter.equalsIgnoreCase("s")) code = "...";
		if (letter.equalsIgnoreCase("t")) code = "-";
		if (letter.equalsIgnoreCase("u")) code = "..-";
		if (letter.equalsIgnoreCase("v")) code = "...-";
		if (letter.equalsIgnoreCase("w")) code = ".--";
		if (letter.equalsIgnoreCase("x")) code = "-..-";
		if (letter.equalsIgnoreCase("y")) code = "-.--";
		if (letter.equalsIgnoreCase("z")) code = "--..";
		if (letter.equalsIgnoreCase("0")) code = "-----";
		if (letter.equalsIgnoreCase("1")) code = ".----";
		if (letter.equalsIgnoreCase("2")) code = "..---";
		if (letter.equalsIgnoreCase("3")) code = "...--";
		if (letter.equalsIgnoreCase("4")) code = "....-";
		if (letter.equalsIgnoreCase("5")) code = ".....";
		if (letter.equalsIgnoreCase("6")) code = "-....";
		if (letter.equalsIgnoreCase("7")) code = "--...";
		if (letter.equalsIgnoreCase("8")) code = "---..";
		if (letter.equalsIgnoreCase("9")) code = "----.";
		if (letter.equalsIgnoreCase(".")) code = ".-.-.-";
		if (letter.equalsIgnoreCase(",")) code = "--..--";
		if (letter.equalsIgnoreCase("?")) code = "..--..";
		if (letter.equalsIgnoreCase("!")) code = "-.-.--";
		if (letter.equalsIgnoreCase("/")) code = "-..-.";
		if (letter.equalsIgnoreCase("(")) code = "-.--.";
		if (letter.equalsIgnoreCase(")")) code = "-.--.-";
		if (letter.equalsIgnoreCase("&")) code = ".-...";
		if (letter.equalsIgnoreCase(":")) code = "---...";
		if (letter.equalsIgnoreCase("=")) code = "-...-";
		if (letter.equalsIgnoreCase("+")) code = ".-.-.";
		if (letter.equalsIgnoreCase("-")) code = "-....-";
		if (letter.equalsIgnoreCase("_")) code = "..--.-";
		if (letter.equalsIgnoreCase("$")) code = "...-..-";
		if (letter.equalsIgnoreCase("@")) return ".--.-.";
		return code;
	}

	public class FlashOutRunnable implements Runnable{
		public void run(){
			try {
				// Waits 800 ms before the first flash.
				Thread.sleep(800);
			} catch (InterruptedException e1) {
			}
			dit = flashRate;
			dah = flashRate*3;
			// Timing in dit units: a dot is 1 on and 1 off, a dash is 3 on and 1 off, each space
			// adds 3, and '|' adds 7. With flashRate 100, a dash lights for 300 ms and then stays
			// dark for 100 ms.
			for (int i=0; i<morsecode.length(); i++){
				if (currMorse.length() < morsecode.length())
					currMorse += morsecode.substring(i, i+1);
				if (morsecode.substring(i, i+1).equals(".")){
					BA.Log("Got dit");
					mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
					mCamera.setParameters(mParameters);
					mCamera.startPreview();
					try {
						Thread.sleep(dit);
						mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
						mCamera.setParameters(mParameters);
						Thread.sleep(dit);
					} catch (InterruptedException e) {
						e.printStackTrace();
						mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
						mCamera.setParameters(mParameters);
					}
				} 
				if (morsecode.substring(i, i+1).equals("-")){
					BA.Log("Got dah");
					mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
					mCamera.setParameters(mParameters);
					mCamera.startPreview();
					try {
						Thread.sleep(dah);
						mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
						mCamera.setParameters(mParameters);
						Thread.sleep(dit);
					} catch (InterruptedException e) {
						e.printStackTrace();
						mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
						mCamera.setParameters(mParameters);
					}
				} 
				if (morsecode.substring(i, i+1).equals(" ")){
					try {
						Thread.sleep(dah);
					} catch (InterruptedException e) {
					}
				}
				if (morsecode.substring(i, i+1).equals("|")){
					try {
						Thread.sleep(dit*7);
					} catch (InterruptedException e) {
					}
				}
			}
			// Ensures the torch is off before the camera is released once the whole string has
			// been sent.
			mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			mCamera.setParameters(mParameters);
			mCamera.release();
			toastOutThread = new Thread(new ToastOutRunnable());
			if(!toastOutThread.isAlive())
				toastOutThread.start();
		}
	}

	public class ToastOutRunnable implements Runnable{
		public void run(){
			int count = 0;
			// Sends exactly one message: count becomes 1 and the loop breaks after the first send.
			while(!Thread.interrupted()){
				count++;
				Message msg = new Message();
				// handleMessage ignores obj and always shows the same completion text.
				msg.obj = "your text";
				handler.sendMessage(msg);  
				try {
					Thread.sleep(0);
					if(count == 1)
						break;
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	} 

}
