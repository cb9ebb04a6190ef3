/*
 * Switches the camera flash between torch and off for B4A code. One static Camera is shared by
 * every instance of this class: TurnFlashOn opens it on first use and applies the mode, and
 * TurnFlashOff turns the flash off, then releases and clears the camera.
 */
package com.soltevio.flash1;

import android.hardware.Camera;
import android.os.Build;

import anywheresoftware.b4a.BA;

import java.util.List;

@BA.ShortName("flash1")
public class flash1  
{
		
	public flash1()
	{
	}
	
	/**
	 * Shared by all instances, so one instance may release a camera that another opened.
	 */
	static Camera m_Camera;
	static Camera.Parameters cameraParameters;
		
	// Returns the resulting flash mode, or an error message
	public String TurnFlashOn(boolean b)
	{
		// A failed open, and a null flash-mode list on a device without flash, raise
		// RuntimeExceptions that the catch turns into an error string.
		try
	    {
	    	if (m_Camera == null)
	    	{
	    		m_Camera = Camera.open();
	    	}
	    	
	    	Camera.Parameters parameters = m_Camera.getParameters();
	    	cameraParameters = parameters;
	    	
	    	List<String> supportedFlashModes = parameters.getSupportedFlashModes();
	    	
	    	String supportedFlashMode;
	    	supportedFlashMode = parameters.getFlashMode();
	    	
	    	
	        if (b == true)
	        {
	            // When the mode is already torch, or torch is unsupported, nothing is applied and
	            // the current mode is returned at the end.
	            if (!Camera.Parameters.FLASH_MODE_TORCH.equals(supportedFlashMode))
	            {
	                if (supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_TORCH))
	                {
	                	parameters.setFlashMode("on");
	                    if (parameters.getSupportedFocusModes().contains("infinity"))
	                    {
	                        parameters.setFocusMode("infinity");
	                    }
	                    
	                    // Overwrites the "on" set above, so torch is the mode applied.
	                    parameters.setFlashMode("torch");
	                    
	                    m_Camera.setParameters(parameters);
	                    m_Camera.startPreview();                              
	                    // Reads the local parameters, so the result is "torch".
	                    return parameters.getFlashMode();
	                }
	            }
	        }
	        else
	        {
	            if (!Camera.Parameters.FLASH_MODE_OFF.equals(supportedFlashMode))
	            {
	                if (supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_OFF))
	                {
	                	parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
	                    m_Camera.setParameters(parameters);
	                    // Reports the mode that was active before the switch.
	                    return supportedFlashMode;
	                }
	                else
	                {
	                	return "Camera Flash - FLASH_MODE_OFF not supported";
	                }
	            }
	        }
	        
	        return supportedFlashMode;
	    }
	    catch (RuntimeException ex)
	    {
	        return "Camera Flash - Camera failed: " + ex.getMessage();
	    }
	}
	
	// Releases the camera and reports the device's SDK level and model
	public String TurnFlashOff()
	{			
		String msg_off_Text = "";
		
		StringBuilder displayValues = new StringBuilder(1000);
		
		// Opens the camera when none is held, so the release below runs only if that open
		// succeeded.
		this.TurnFlashOn(false);
		
		
		if (m_Camera != null)
	    {
	        m_Camera.stopPreview();
	        m_Camera.release();
	        m_Camera = null;
	        
	        displayValues.append("VERSION.SDK_INT=" ).append(android.os.Build.VERSION.SDK_INT).append("\n") ;
	        displayValues.append("MODEL=").append(android.os.Build.MODEL).append('\n') ;
	        
	        msg_off_Text = msg_off_Text + "Camera Flash - Flash Turned Off";
	    }
		
		// Yields a single space when no camera was held, otherwise the off message, a space, and
		// the SDK and model lines.
		msg_off_Text = msg_off_Text + " " + displayValues.toString();
		return msg_off_Text;
	}
}
