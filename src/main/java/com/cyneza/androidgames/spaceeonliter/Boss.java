/*
 * Declares an empty class with no fields or methods.
 */
package com.cyneza.androidgames.spaceeonliter;

public class Boss {
	
}
