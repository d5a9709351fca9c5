/*
 * Runnable that, when run, calls MyApplication.setReady with the application it holds and false,
 * marking it as not ready.
 */
package unnamed;

import cn.zhui.client2793985.MyApplication;

public final class ApplicationInitTask implements Runnable {
  private MyApplication application;
  
  public ApplicationInitTask(MyApplication application) {
    super();
    this.application = application;
  }
  
  @Override
  public final void run() {
    MyApplication.setReady(this.application, false);
  }
}
