/*
 * Loads an object from an XML file through Commons Digester rules stored beside the given class as
 * "SimpleName-rules.xml".
 */
package com.galsavel.common;

import java.net.URL;

import org.apache.commons.digester.xmlrules.DigesterLoader;

/**
 * Digester解析帮助类：xml解析规则（xmlrules）放在目标类旁边，文件名为"类名-rules.xml"
 */
public class DigesterHelper {

	/**
	 * 按照clazz的解析规则将url指向的xml文件解析为对象
	 * @param clazz
	 * @param url
	 * @return 解析出的根对象
	 * @throws Exception
	 */
	public static Object parseFromURL(Class clazz, URL url) throws Exception {
		// A relative name resolves in clazz's package, so the rules file must sit in the same
		// package directory.
		URL rulesUrl = clazz.getResource(clazz.getSimpleName() + "-rules.xml");
		return DigesterLoader.load(rulesUrl, clazz.getClassLoader(), url);
	}

}
