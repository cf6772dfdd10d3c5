package gioi.developer.mylib.myinterface;

/**
 * Work that MyLibUtil.handlerDoWork posts to the main looper.
 */
public interface IHandler {
	public void doWork();
}
