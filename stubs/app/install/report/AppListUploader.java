// Stand-in for the install-report SDK app-list task: collects and sends nothing.
package app.install.report;

public class AppListUploader implements Runnable {
    @Override
    public void run() {
    }
}
