package com.syvonix.lib.applet.net

import java.io.File

/**
 *
 * Functions as what a multipart body of API http request looks like.
 * @property name attribute for form data
 * @property fileName for upload file by multipart  body
 * @property file to be upload to the API by multipart body
 *
 */
public class FinHttpMultipartBody(public val name: String, public val fileName: String?, public val file: File)
