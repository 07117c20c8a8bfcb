/*
 * Stores values as files in the app's internal files directory, one file per caller-supplied key.
 * Objects use Java serialization under the bare key. Bitmaps are PNG-encoded under the key plus
 * ".PNG", so deleteObjWithKey and fileISExist reach an image only when given that suffix. A single
 * shared instance keeps the Context used to find the directory, so getInstance is the way in
 * before any other method.
 */
package sa.velverio.cach;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class CachingHandler {

	/**
	 * Created lazily by getInstance and then reused, keeping the Context from its first creation.
	 */
	private static CachingHandler instance;
	// end class variables

	// start local member variables
	private Context context;
	// end local member variables

	private CachingHandler(Context context){
		this.context = context;
	}
	// end class constructors

	// start public helper methods
	public static CachingHandler getInstance(Context context){
		// Only the first call builds the instance; a Context passed on any later call is ignored.
		if(instance == null){
			instance = new CachingHandler(context);
		}
		return instance;
	}

	/**
	 * Writes the object through ObjectOutputStream, replacing any earlier contents for the key.
	 * Any IOException, including the one thrown for a value that is not serializable, is logged
	 * and gives false. Both streams are closed either way.
	 */
	public boolean saveObjectWithKey(Object object , String key){
		ObjectOutputStream objectOut = null;
		FileOutputStream fileOut = null;
		try {
			File file = new File(context.getFilesDir().getAbsolutePath() + File.separator + key);
			
			if(!file.exists()){
				file.createNewFile();
				file.mkdir();
			}
			fileOut = new FileOutputStream(file);
			objectOut = new ObjectOutputStream(fileOut);
			objectOut.writeObject(object);
			return true;
		}
		catch (IOException ex) {
			ex.printStackTrace(); 
			return false;
		}
		finally{
			if(objectOut != null){
				try {
					objectOut.close();
				} 
				catch (IOException ex) { 
					ex.printStackTrace(); 
				}
			}
			if(fileOut != null){
				try {
					fileOut.close();
				} 
				catch (IOException ex) { 
					ex.printStackTrace(); 
				}
			}
		}
	}
	
	/**
	 * FileNotFoundException is an IOException and is caught here, so a missing file, a read
	 * failure or an unknown class all give null rather than an exception. As a result, null means
	 * both "absent" and "stored null".
	 */
	public Object getObjectByKey(String key) throws FileNotFoundException{
		ObjectInputStream objectIn = null;
		FileInputStream fileIn = null;
		Object object = null;
		try{ 
			File file = new File(context.getFilesDir().getAbsolutePath() + File.separator + key);
			fileIn = new FileInputStream(file);
			objectIn = new ObjectInputStream(fileIn);
			object = objectIn.readObject();
			objectIn.close();
			if(object != null && object instanceof Object){  
				return object;
			} 
			return null; 
		}  
		catch (IOException ex) { 
			ex.printStackTrace(); 
			return null;
		}
		catch(Exception e){
			e.printStackTrace();
			return null;
		}
		finally{
			if(objectIn != null){
				try {
					objectIn.close();
				} 
				catch (IOException ex) { 
					ex.printStackTrace(); 
				}
			}
			if(fileIn != null){
				try {
					fileIn.close();
				} 
				catch (IOException ex) { 
					ex.printStackTrace(); 
				}
			}
		}
	}
	
	public boolean saveImageWithKey(Bitmap bitmap, int key){
		try {
			File file = new File(context.getFilesDir().getAbsolutePath() + File.separator + key + ".PNG");
			FileOutputStream out = null;
			out = new FileOutputStream(file);
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			// Quality 100 is passed, but PNG is lossless, so the value does not change the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
			out.write(bytes.toByteArray());
			out.close();
			return true;
		} catch (Exception e) {
			Log.e("saveToInternalStorage()", e.getMessage());
			return false;
		}
	}
	
	/**
	 * Unlike getObjectByKey, a missing image file throws FileNotFoundException here, and
	 * undecodable data gives null from BitmapFactory.
	 */
	public Bitmap getImageByKey(int key) throws FileNotFoundException{
		File file = new File(context.getFilesDir().getAbsolutePath() + File.separator + key + ".PNG");
		BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file));
		return BitmapFactory.decodeStream(buf);
	}
	
	public boolean deleteObjWithKey(String Key){
		File file = new File(context.getFilesDir().getAbsolutePath() + File.separator + Key);
		return file.delete();
	}
	
	public boolean fileISExist(String Key){
		File file = new File(context.getFilesDir().getAbsolutePath() + File.separator + Key);
		return file.exists();
	}
	// end public helper methods

}
