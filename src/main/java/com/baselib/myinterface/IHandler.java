/*
 * One unit of work that BaseGame.handlerDoWork runs on the UI thread.
 */
package com.baselib.myinterface;

public interface IHandler {
	public void doWork();
}
