/*
 * Callback that takes a cursor position, sends the item id at that position through the messenger,
 * and then releases the notifier. It does both only while the cursor is still open.
 */
package com.welrenex;

public class ItemIdHandler implements Callback2<Void, Integer>{
	
	
	public final CursorHolder cursorHolder;
	public final HandlerMessenger itemListener;
	
	public ItemIdHandler(final CursorHolder cursorHolderIn,final HandlerMessenger itemListenerIn) {
		cursorHolder=cursorHolderIn;
		itemListener=itemListenerIn;
	}

	@Override
	public Void call(final Integer input) {
		if ( ! CursorHolder.getCursor(cursorHolder).isClosed() ) {
			// The long item id is narrowed to int, so ids beyond the int range wrap.
			itemListener.sendWithId((int) CursorHolder.getCursor(cursorHolder).getItemId(input));
			CursorHolder.getNotifier(cursorHolder).release();
		}
		
		return null;
	}

}
