/*
 * Mutable pair of an int code and a CallResult, defaulting to 0 and null.
 */
package net.jalvovia;

public final class ResultSlot
{
	public int code;
	public CallResult result;
}
