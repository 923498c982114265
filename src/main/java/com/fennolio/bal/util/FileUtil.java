/*
 * File helpers for deleting folder trees, measuring folder sizes, Java-serializing objects to a
 * path or to app-private storage, and reading and writing text files. Path arguments are joined by
 * plain string concatenation, so a directory argument must end with a separator. The
 * internal-storage methods use the Context stored by init, which must be called first.
 */
package com.fennolio.bal.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.io.UnsupportedEncodingException;

public class FileUtil {
	protected static Context mContext;

	public static void init(Context context) {
		mContext = context;
	}

	/**
	 * 删除文件夹下面的所有文件
	 * 
	 * @param filePath
	 * @param deleteThisPath
	 */
	public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
		// Empty or null paths are ignored.
		if (!TextUtils.isEmpty(filePath)) {
			File file = new File(filePath);
			if (file.isDirectory()) {// 处理目录
				File files[] = file.listFiles();
				for (int i = 0; i < files.length; i++) {
					// Children are always removed with true first, so a directory is empty by the
					// time its own delete check runs.
					deleteFolderFile(files[i].getAbsolutePath(), true);
				}
			}
			if (deleteThisPath) {
				if (!file.isDirectory()) {// 如果是文件，删除
					file.delete();
				} else {// 目录
					// A directory stays in place if any child could not be deleted.
					if (file.listFiles().length == 0) {// 目录下没有文件或者目录，删除
						file.delete();
					}
				}
			}
		}
	}

	/**
	 * 外部存储去读取对象
	 * 
	 * @param path
	 * @param name
	 * @return
	 * @throws java.io.IOException
	 * @throws java.lang.ClassNotFoundException
	 */
	public static Object file2Object(String path, String name)
			throws IOException, ClassNotFoundException {

		InputStream fis = null;
		ObjectInputStream ois = null;
		try {

			// Errors, including a missing file, propagate to the caller.
			fis = new FileInputStream(new File(path + name));
			ois = new ObjectInputStream(fis);
			// The caller casts the result; its class must be loadable or ClassNotFoundException
			// propagates.
			return ois.readObject();
		} finally {
			if (fis != null) {
				fis.close();
			}
			if (ois != null) {
				ois.close();
			}
		}
	}

	/**
	 * 获得目标文件的大小(KB)
	 * 
	 * @param f
	 * @return
	 */
	public static double getFolderSizeKB(File f) {
		double size = 0;
		// f must be a readable directory, since the loop reads the listFiles result directly.
		File flist[] = f.listFiles();
		for (int i = 0; i < flist.length; i++) {
			// Example: a folder with a 2048-byte file and a subfolder holding 1024 bytes gets 1.0
			// back from the subfolder, adds 1024, and returns 3072 / 1024 = 3.0.
			if (flist[i].isDirectory()) {
				// 子目录的结果为KB，换回字节再累加
				size = size + getFolderSizeKB(flist[i]) * 1024.0;
			} else {
				size = size + flist[i].length();
			}
		}
		return size / 1024.0;
	}

	/**
	 * 获得目标文件的大小(MB)
	 * 
	 * @param f
	 * @return
	 */
	public static double getFolderSizeMB(File f) {
		double size = 0;
		File flist[] = f.listFiles();
		for (int i = 0; i < flist.length; i++) {
			// Same recursion as the KB version with 1048576 bytes per unit; a folder holding one
			// 524288-byte file returns 0.5.
			if (flist[i].isDirectory()) {
				// 子目录的结果为MB，换回字节再累加
				size = size + getFolderSizeMB(flist[i]) * 1048576.0;
			} else {
				size = size + flist[i].length();
			}
		}
		return size / 1048576.0;
	}

	/**
	 * 外部存储写入对象
	 * 
	 * @param path
	 * @param name
	 * @param object
	 * @throws java.io.IOException
	 */
	public static void object2File(String path, String name, Object object)
			throws IOException {
		File baseDir = new File(path);
		if (!baseDir.exists()) {
			baseDir.mkdirs();
		}

		File file = new File(path + name);

		if (file.exists()) {
			// The old file is removed before writing, so a failed write leaves no earlier copy.
			file.delete();
		}

		ObjectOutputStream oos = null;
		try {

			oos = new ObjectOutputStream(new FileOutputStream(file));
			// object must be Serializable, including everything it references, or writeObject
			// throws.
			oos.writeObject(object);
		} finally {
			if (oos != null) {
				oos.flush();
				oos.close();
			}
		}
	}

	/**
	 * 从SDCARD读取内容
	 * 
	 * @param rootPath
	 *            ：路径
	 * @param fileDir
	 *            ：文件夹名称
	 * @param fileName
	 *            ：文件名称
	 * @return
	 */
	public static String readContentFromSDCard(String rootPath, String fileDir,
			String fileName) {
		String result = null;
		File file = new File(rootPath + fileDir);
		// Returns null when the directory or file is missing or reading fails.
		if (file.exists()) { // 判断文件是否存在
			try {
				fileName = new String(fileName.getBytes(), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			File target = new File(file, fileName);
			try {
				if (target.exists()) {
					BufferedReader br = new BufferedReader(new FileReader(
							target));
					StringBuffer sb = new StringBuffer();
					String str = null;
					while ((str = br.readLine()) != null) {
						// Lines are joined with no separator, so a file holding "a", a newline,
						// then "b" yields "ab".
						sb.append(str);
					}
					result = sb.toString();
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 从Application的内部存储中读取对象
	 * 
	 * @param name
	 * @return
	 */
	public static Object readObjectFromInternal(String name) {
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		try {
			// Reads from the app's private files directory; every failure is printed and turns
			// into a null result, which cannot be told apart from a stored null.
			fis = mContext.openFileInput(name);
			ois = new ObjectInputStream(fis);
			return ois.readObject();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} finally {
			try {
				if (fis != null) {
					fis.close();
				}
				if (null != ois) {
					ois.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * 将内容写到SDCARD中去
	 */
	public static void writeContentToSDCard(String rootPath, String fileDir,
			String fileName, String content) {
		File file = new File(rootPath + fileDir);
		if (!file.exists()) {
			file.mkdirs();
		}

		try {
			fileName = new String(fileName.getBytes(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		File target = new File(file, fileName);
		try {
			// Any existing file is replaced, and content is encoded with the platform default
			// charset.
			if (target.exists()) {
				target.delete();
			}
			if (!target.exists()) {
				target.createNewFile();
			}
			FileOutputStream fos = new FileOutputStream(target);
			fos.write(content.getBytes());
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 将对象写入到Application的内部存储中去
	 * 
	 * @param name
	 * @param obj
	 */
	public static void writeObjectToInternal(String name, Object obj) {
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		try {
			// MODE_PRIVATE overwrites any existing file of that name; errors are printed, not
			// thrown.
			fos = mContext.openFileOutput(name, Context.MODE_PRIVATE);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(obj);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.flush();
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
			if (oos != null) {
				try {
					oos.flush();
					oos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
