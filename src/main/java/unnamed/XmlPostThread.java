/*
 * Runs one HTTP POST on its own thread and routes the reply. The constructor fixes the address,
 * the XML text and the command. run sends the text as UTF-8 and reads the whole reply. It shows an
 * alert and stops on a network failure or on result codes 12, 13 or 150; otherwise it hands the
 * reply, the request's requestNum text and the command to ResponseHandler.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;

import zaldania.apps.light.Light;

/**
 * Posts one XML request to the gateway and hands the reply to ResponseHandler. The system property
 * gateway.url, where set, takes the place of the address the caller gives.
 */
public final class XmlPostThread extends Thread {

	private String url;
	private String request;
	private Command command;

	public XmlPostThread(String url, String request, Command command) {
		String gateway = System.getProperty("gateway.url");
		this.url = (gateway != null) ? gateway : url;
		this.request = request;
		this.command = command;
	}

	public final void run() {
		String reply;
		HttpConnection connection = null;
		try {
			// Content-Length counts bytes of the UTF-8 body, not characters, so each Cyrillic
			// letter adds 2.
			byte[] body = request.getBytes("UTF-8");
			connection = (HttpConnection) Connector.open(url);
			connection.setRequestMethod(HttpConnection.POST);
			connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			connection.setRequestProperty("Content-Length", String.valueOf(body.length));
			OutputStream out = connection.openOutputStream();
			out.write(body);
			out.close();
			InputStream in = connection.openInputStream();
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			int b;
			// Reads one byte at a time until end of stream, so the whole reply is held before it
			// is decoded.
			while ((b = in.read()) != -1) {
				data.write(b);
			}
			in.close();
			reply = new String(data.toByteArray(), "UTF-8");
		} catch (Exception e) {
			// Any failure in connecting, sending or reading ends here with an alert; the finally
			// block still closes the connection.
			Navigator.showAlert(BilingualStrings.connectionError[Light.langId], BilingualStrings.connectionBroken[Light.langId], 3000, AlertType.ERROR);
			return;
		} finally {
			try {
				if (connection != null) {
					connection.close();
				}
			} catch (Exception e) {
			}
		}

		XmlElement response = new XmlElement();
		try {
			// A parse error is not reported, and the code goes on to look for the result code.
			response.parse(reply);
		} catch (XmlException e) {
		}
		XmlElement code = response.findElement("response/resultCode");
		String refusal = null;
		if (code != null) {
			if ("12".equals(code.getText())) {
				refusal = BilingualStrings.accessDenied[Light.langId];
			} else if ("13".equals(code.getText())) {
				refusal = BilingualStrings.serverBusy[Light.langId];
			} else if ("150".equals(code.getText())) {
				refusal = BilingualStrings.authError[Light.langId];
			}
		}
		if (refusal != null) {
			Navigator.showAlert(BilingualStrings.error[Light.langId], refusal, 3000, AlertType.ERROR);
			return;
		}
		// The reply type is the text between the request's own requestNum tags, so
		// "<requestNum>5</requestNum>" gives "5".
		int from = request.indexOf("<requestNum>") + "<requestNum>".length();
		String type = request.substring(from, request.indexOf("</requestNum>", from));
		new ResponseHandler().handleResponse(reply, type, command);
	}
}
