/*
 * Turns a Retrofit response body into an Android Bitmap: fromBody accepts only the Bitmap target
 * type and image MIME types, then decodes the body stream, while toBody produces no request body.
 */
package com.renratro.solutohome.retail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.googlecode.ralnotor.regex.Regex;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

public class BitmapConverter implements  Converter{

	/**
	 * Pattern checked against the body's MIME type, so for example image/png passes and text/html
	 * is rejected before any decoding.
	 */
	private Regex allowedMimeTypesRegex = Regex.regex("image/.*");
	
	@Override
	public TypedOutput toBody(Object object) {
		return null;
	}

	@Override
	public Object fromBody(TypedInput body, Type type) throws ConversionException {
        Object convertedObject = null;

        if (type != Bitmap.class){
            throw new ConversionException("Type: " + type.toString() + " is not supported");
        }
        
        if (!allowedMimeTypesRegex.matches(body.mimeType())){
        	throw new ConversionException("Mime type: " + body.mimeType() + " is not supported");
        }
        
        try {
            // BitmapFactory.decodeStream returns null when the stream cannot be decoded as an
            // image, so a caller can receive null rather than an exception.
            convertedObject = BitmapFactory.decodeStream(body.in());
        } catch (IOException e) {
            throw new ConversionException("Decoding bitmap failed, mime type is: " + body.mimeType() + ", body length is: " + body.length(), e);
        }
        return convertedObject;
	}

}
