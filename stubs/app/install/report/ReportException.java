// Stand-in for the install-report SDK error.
package app.install.report;

public class ReportException extends RuntimeException {
    public ReportException(String message) {
        super(message);
    }
}
