/*
 * Reads the server's XML reply for one request type and applies it to the app. The reply updates
 * the shared static stores (BalanceStore, ConfigStore, MessageStore, PayStore, UserStore,
 * SysSettings) and then picks the next screen or alert through Navigator. The type string selects
 * the branch. Within the PAY and GET_CONFIG_2 branches, the command that started the request also
 * decides what follows. Most branches also copy the response/isShortMessage text into
 * SysSettings.messageCount. The node, items and int fields keep their last values between calls on
 * the same instance.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;

import zaldania.apps.light.Light;

/**
 * Turns a parsed server reply into store updates and screens, chosen by the request type. Each
 * branch is a separate if, so only the block whose type matches runs.
 */
public final class ResponseHandler  
{
    /**
     * These string fields hold GET_CONFIG_2 and GET_BALANCE values between reading the XML and
     * copying them into the stores.
     */
    private String      balance             = null;
    private String      currencyUsd         = null;
    private String      smsFlag             = null;
    private String      agentId             = null;
    private String      agentName           = null;
    /**
     * node and items are scratch slots reused by every branch; each branch reassigns them before
     * reading.
     */
    private Vector      items               = null;
    private XmlElement   node                = null;
    private int         trnId               = 0;
    /**
     * resultCode is written by DELETE_ALL_MESSAGE and the PAY sub-branches; ABONENT_INFO shadows
     * it with a local String instead.
     */
    private int         resultCode          = 0;

    /** Creates new ResponseHandler. */
    public ResponseHandler()
    {
    }
    
    /**
     * Does nothing once the progress form has been cancelled. A reply that fails to parse is
     * logged and reported as a broken connection, and no branch reads it.
     */
    public final void handleResponse(String response, String type, Command command)
    {
        // get result data
        if(!ProgressForm.cancelled)
        {
            // The parse result lives only for this call; all branches below read from this one
            // tree.
            XmlElement responseElement = new XmlElement();
            try
            {
                // Any exception from parsing is caught, including parse errors on a null or
                // truncated reply.
                responseElement.parse(response);
            }
            catch(Exception e)
            {
                System.out.println("Parsing Error");
                Navigator.showAlert(BilingualStrings.connectionError[Light.langId], BilingualStrings.connectionBroken[Light.langId], 3000, AlertType.ERROR);
                return;
            }
            // get account info
            if ("ABONENT_INFO".equals(type))
            {
                // The account fields come from the third child of response (index 2); with two or
                // fewer children nothing is read and no alert appears.
                node = responseElement.findElement("response"); 
                this.items = node.getChildren();
                // These locals shadow the fields of the same names, so this branch leaves the int
                // resultCode and the balance field untouched.
                String resultCode = null;
                String balance = null;
                if (this.items.size()>2)
                {
                    Hashtable param = ((XmlElement) this.items.elementAt(2)).getAttributes();
                    resultCode = (String) param.get("result");
                    String account = (String) param.get("account");
                    balance = (String) param.get("balance");
                    System.out.println(resultCode);
                    System.out.println(account);
                    System.out.println(balance);
                }
                // Only result 0 shows the balance alert. Any other or missing result shows nothing.
                if (resultCode != null && Integer.parseInt(resultCode)==0)
                {
                    // The alert has an empty title and stays until dismissed; its text is the
                    // label with the balance string appended.
                    Navigator.showAlert("", BilingualStrings.currentBalance[Light.langId]+balance, Alert.FOREVER, AlertType.INFO);
                }
            }
/////////////////////////////////////////////////////
//Give history pay in cash
////////////////////////////////////////////////////
            if ("HISTORY_CASH".equals(type))
            {
                // Without a list element this branch shows nothing at all, not even the not-found
                // alert.
                node = responseElement.findElement("response/list");
                if (node!=null)
                {
                   this.items = node.getChildren();
                   if (this.items.size() > 0)
                   {
                      // One five-column row per child, filled from fixed attribute names; an
                      // absent attribute leaves that cell null for ItemsForm2.
                      String[][] rows = new String[this.items.size()][5];
                      for (int i=0; i<this.items.size(); i++)
                      {
                         Hashtable param = ((XmlElement) this.items.elementAt(i)).getAttributes();
                         rows[i][0] = (String) param.get("sender");
                         rows[i][1] = (String) param.get("reciever");
                         rows[i][2] = (String) param.get("rashod");
                         rows[i][3] = (String) param.get("prihod");
                         rows[i][4] = (String) param.get("time");
                      }
                      Navigator.showScreen(new ItemsForm2(rows));
                   }
                   else
                   {
                       Navigator.showAlert(BilingualStrings.error[Light.langId],BilingualStrings.paymentsNotFound[Light.langId], 3000, AlertType.INFO);
                   }
                }
            }
/////////////////////////////////////////////////////
// Show report for period
///////////////////////////////////////////////////
            if ("REPORT_PERIOD".equals(type))
            {
                node = responseElement.findElement("response/Report");
                if (node!=null)
                {
                    this.items = node.getChildren();
                    if (this.items.size() > 0)
                    {
                       String[][] rows = new String[this.items.size()][4];
                       for (int i=0; i<this.items.size(); i++)
                       {
                         Hashtable param = ((XmlElement) this.items.elementAt(i)).getAttributes();
                         // A child with a name attribute puts that name in column 0; otherwise
                         // column 0 holds its date. Columns 1 to 3 are read the same way in both
                         // cases.
                         if(param.get("name")==null)
                         {
                            rows[i][0] = (String) param.get("date");
                            rows[i][1] = (String) param.get("count");
                            rows[i][2] = (String) param.get("payfrom");
                            rows[i][3] = (String) param.get("realpay");
                         }
                         else
                         {
                            rows[i][0] = (String) param.get("name");
                            rows[i][1] = (String) param.get("count");
                            rows[i][2] = (String) param.get("payfrom");
                            rows[i][3] = (String) param.get("realpay");  
                         }
                       }
                   // The message count is refreshed only when the report has rows; an empty report
                   // leaves it as it was.
                   node = responseElement.findElement("response/isShortMessage");
                   SysSettings.messageCount = node.getText();
                   Navigator.showScreen(new ReportForm(rows));
                   }
                   else
                   {
                       Navigator.showAlert(BilingualStrings.error[Light.langId],BilingualStrings.paymentsNotFound[Light.langId], 3000, AlertType.INFO);
                   }
                }
            }
////////////////////////////////////////////////////
// Delete all messages
////////////////////////////////////////////////////
            if ("DELETE_ALL_MESSAGE".equals(type))
            {
               // The code is parsed into the int field. Any non-zero code returns silently. Zero
               // shows the alert over the current screen, sets the count to "0", clears the local
               // messages and resets the list form's return flag.
               node = responseElement.findElement("response/resultCode");
               resultCode = Integer.parseInt(node.getText());
               if (resultCode == 0)
               {
                  Navigator.showAlertOn(BilingualStrings.attention[Light.langId], BilingualStrings.allMessagesDeleted[Light.langId],3000, AlertType.INFO, Navigator.currentScreen());
                  SysSettings.messageCount = "0";
                  MessageStore.clearMessages();
                  PaymentListForm.returnFromDetails = false;
               }
            }
///////////////////////////////////////////////////
//Get daily payment totals
///////////////////////////////////////////////////
            if ("DAYLY_REPORT".equals(type))
            {
                // Two reply shapes are handled: a per-account extReport, tried first, and a
                // TotalReport summary if extReport is absent.
                node = responseElement.findElement("response/extReport");
                if (node!=null)
                {
                    this.items = node.getChildren();
                    if (this.items.size() > 0)
                    {
                        // Columns are account, resultCode, payto and payfrom. TotalsForm gets
                        // these rows with the three summary arguments null; the summary path below
                        // does the reverse.
                        String[][] rows = new String[this.items.size()][4];
                        for (int i=0; i<this.items.size(); i++)
                        {
                            Hashtable param = ((XmlElement) this.items.elementAt(i)).getAttributes();
                            rows[i][0] = (String) param.get("account");
                            rows[i][1] = (String) param.get("resultCode");
                            rows[i][2] = (String) param.get("payto");
                            rows[i][3] = (String) param.get("payfrom");
                        }
                        node = responseElement.findElement("response/isShortMessage");
                        SysSettings.messageCount = node.getText();
                        Navigator.showScreen(new TotalsForm(rows,null,null,null));
                    }
                    else
                    {
                         Navigator.showAlert(BilingualStrings.error[Light.langId],BilingualStrings.paymentsNotFound[Light.langId], 3000, AlertType.INFO);
                    }
                }
                else
                {
                    node = responseElement.findElement("response/TotalReport");
                    if(node!=null)
                    {
                        this.items = node.getChildren();
                        if (this.items.size() > 0)
                        {
                            // Each pass overwrites the three values, so only the last child
                            // counts. With two children, for example, the second child's count,
                            // sum and payfrom reach TotalsForm. An empty TotalReport shows
                            // nothing.
                            String count = "";
                            String sum = "";
                            String payfrom = "";
                            for (int i=0; i<this.items.size(); i++)
                            {
                                Hashtable param = ((XmlElement) this.items.elementAt(i)).getAttributes();
                                count = (String) param.get("count");
                                sum = (String) param.get("sum");
                                payfrom = (String) param.get("payfrom");
                            }
                            node = responseElement.findElement("response/isShortMessage");
                            SysSettings.messageCount = node.getText();
                            // A count of "0" means no payments and shows the not-found alert
                            // instead of the summary.
                            if (count.equals("0"))
                            {
                                Navigator.showAlert(BilingualStrings.error[Light.langId],BilingualStrings.paymentsNotFound[Light.langId], 3000, AlertType.INFO);
                            }
                            else
                            {
                                Navigator.showScreen(new TotalsForm(null,count,sum,payfrom));
                            }
                        }
                    }
                }
            }
/////////////////////////////////////////////////////////
// Request cancel payment
/////////////////////////////////////////////////////////
            if ("PAYMENT_CANCEL_REQUEST".equals(type))
            {
                // The loop keeps only the last child's trn and resultCode. With no children both
                // stay null, so no message is chosen.
                node = responseElement.findElement("response");
                this.items = node.getChildren();
                String code = null;
                String trn = null;
                if (this.items.size()>0)
                {
                    for (int i=0; i<this.items.size(); i++)
                    {
                        Hashtable param = ((XmlElement) this.items.elementAt(i)).getAttributes();
                        trn = (String) param.get("trn");
                        code = (String) param.get("resultCode");
                    }
                }
                String message = null;
                // Codes 185 to 188 each map to a refusal message, and 181 maps to the accepted
                // message. For any other or missing code the message stays null and ResultForm gets no text.
                if (code != null && Integer.parseInt(code)==185)
                {
                    message = BilingualStrings.cancelImpossible[Light.langId];
                }
                if (code != null && Integer.parseInt(code)==186)
                {
                    message = BilingualStrings.cancelProhibited[Light.langId];
                }
                if (code != null && Integer.parseInt(code)==187)
                {
                    message = BilingualStrings.cancelDeadlineExpired[Light.langId];
                }
                if (code != null && Integer.parseInt(code)==188)
                {
                    message = BilingualStrings.cancelSumTooSmall[Light.langId];
                }
                if (code != null && Integer.parseInt(code)==181)
                {
                   // Code 181 hands the code and transaction number to PayStore before the message
                   // is set. It uses the same (-1, code, trn) call form the PAY branch uses for
                   // each auth entry.
                   PayStore.loadRecords(-1, Integer.parseInt(code), Integer.parseInt(trn));
                   message = BilingualStrings.cancelRequested[Light.langId];
                }
                // The form is set on the display directly, not through Navigator.showScreen. Its
                // Back command then returns to Navigator.currentScreen().
                Navigator.getDisplay().setCurrent(new ResultForm(BilingualStrings.attention[Light.langId], message));
            }
////////////////////////////////////////////////////////////
// Get result of SMS message operation
////////////////////////////////////////////////////////////
            if ("DONE_SHORT_MESSAGE".equals(type))
            {
                node = responseElement.findElement("response/shortMessage");
                this.items = node.getChildren();
                String[][] rows = null;
                if (this.items.size() > 0)
                {
                   // Rows have six columns, but only nid and resultCode in columns 0 and 1 are
                   // filled.
                   rows = new String[this.items.size()][6];
                   for (int i=0; i<this.items.size(); i++)
                   {
                      Hashtable param = ((XmlElement) this.items.elementAt(i)).getAttributes();
                      rows[i][0] = (String) param.get("nid");
                      rows[i][1] = (String) param.get("resultCode");
                   }
                }
                // The delete-read path ignores the parsed rows: it goes back and shows a fixed
                // confirmation whatever the reply holds.
                if (command == Commands.yesCommand)
                {
                    Navigator.goBack();
                    Navigator.getDisplay().setCurrent(new ResultForm(BilingualStrings.attention[Light.langId], BilingualStrings.readMessagesDeleted[Light.langId]));
                }
                else if (command == Commands.deleteSelectedCommand)
                {
                    // Only the first entry decides, and no entry counts as not deleted. A "0" result
                    // removes that nid from the local store before the list reopens; the alert
                    // then goes over the reopened list.
                    if (rows != null && "0".equals(rows[0][1]))
                    {
                       MessageStore.deleteMessage(rows[0][0]);
                       PaymentListForm.open();
                       Navigator.showAlert(BilingualStrings.attention[Light.langId], BilingualStrings.messageDeleted[Light.langId], 3000, AlertType.INFO);
                    }
                    else
                    {
                         Navigator.showAlert(BilingualStrings.attention[Light.langId], BilingualStrings.messageNotDeleted[Light.langId], Alert.FOREVER, AlertType.INFO);
                    }
                }
            }
            
////////////////////////////////////////////////////////////
// Get All Message on server
///////////////////////////////////////////////////////////
            if ("GET_SHORT_MESSAGE".equals(type))
            {
                // The store is cleared before this reply's messages are added, so only what this
                // call adds is in it at that point.
                MessageStore.clearMessages();
                String[][] rows = null;
                node = responseElement.findElement("response/shortMessage");
                this.items = node.getChildren();
                if (this.items.size() > 0)
                {
                    for (int i=0; i<this.items.size(); i++)
                    {
                        Hashtable param = ((XmlElement) this.items.elementAt(i)).getAttributes();
                        // MessageStore takes a message as five static staging fields followed by
                        // addMessage. The fields must all be set before each addMessage call, and
                        // each message is stored as unread ("0").
                        MessageStore.readFlag = "0";
                        MessageStore.messageId = (String) param.get("nid");
                        MessageStore.date = (String) param.get("dt");
                        MessageStore.title = (String) param.get("title");
                        MessageStore.content = (String) param.get("body");
                        MessageStore.addMessage();
                    }
                }
                // The list shown is read back from the store rather than built from the reply; a
                // null result means nothing to show.
                rows = MessageStore.loadMessages();
                if (rows == null)
                {
                    Navigator.showAlert(BilingualStrings.messagesLabels[Light.langId], BilingualStrings.noMessages[Light.langId],3000, AlertType.INFO);
                }
                else
                {
                   Navigator.showScreen(new PaymentListForm(rows));
                }
            }
/////////////////////////////////////////////////////
//Get the results of search 
////////////////////////////////////////////////////
            if ("SEARCH_PAY".equals(type))
            {
                node = responseElement.findElement("response/search");
                this.items = node.getChildren();
                String[][] rows = null;
                if (this.items.size() > 0)
                {
                    // Eight columns per search hit: prv, account, payfrom, payto, trn, resultCode,
                    // timeget and cnl, in that order for ItemListForm.
                    rows = new String[this.items.size()][8];
                    for (int i=0; i<this.items.size(); i++)
                    {
                        Hashtable param = ((XmlElement) this.items.elementAt(i)).getAttributes();
                        rows[i][0] = (String) param.get("prv");
                        rows[i][1] = (String) param.get("account");
                        rows[i][2] = (String) param.get("payfrom");
                        rows[i][3] = (String) param.get("payto");
                        rows[i][4] = (String) param.get("trn");
                        rows[i][5] = (String) param.get("resultCode");
                        rows[i][6] = (String) param.get("timeget");
                        rows[i][7] = (String) param.get("cnl");
                    }
                }
                // rows is null only when the search element has no children. Otherwise its length
                // equals the child count, which is at least one, so the list is shown.
                if (rows==null)
                {
                     Navigator.showAlert(BilingualStrings.error[Light.langId],BilingualStrings.numberNotFound[Light.langId], 3000, AlertType.INFO);
                }
                else if(rows.length>0)
                {
                    Navigator.showScreen(new ItemListForm(rows));
                }
                
                // The message count is read after the screen choice, for hits and misses alike.
                node = responseElement.findElement("response/isShortMessage");
                SysSettings.messageCount = node.getText();
            }
///////////////////////////////////////////////////
// Get the result of trying to PAY 
///////////////////////////////////////////////////
            if ("PAY".equals(type))
            {
                // The message count is updated before any command-specific handling, so it is
                // refreshed for every PAY reply.
                node = responseElement.findElement("response/isShortMessage");
                SysSettings.messageCount = node.getText();
                if (command == Commands.payNowCommand)
                {
                    // Only the last auth entry's resultCode decides. With codes 1 then 90, for
                    // example, 90 wins and the success alert shows. With no auth entries nothing
                    // happens: no goBack and no alert.
                    node = responseElement.findElement("response/auth");
                    items = node.getChildren();
                    if (this.items.size() > 0)
                    {
                        Hashtable param = null;
                        for (int i=0; i<this.items.size(); i++)
                        {
                            param = ((XmlElement) this.items.elementAt(i)).getAttributes();
                            resultCode = Integer.parseInt((String) param.get("resultCode"));
                        }
                        Navigator.goBack();
                        // 90 is the only success code. Any other code calls
                        // PayStore.storeRecord("DelLast") before the failure alert, which stays
                        // until dismissed.
                        if(resultCode!=90)
                        {
                            PayStore.storeRecord("DelLast");
                            Navigator.showAlert(BilingualStrings.error[Light.langId],BilingualStrings.paymentFailed[Light.langId], Alert.FOREVER,AlertType.INFO);
                        }
                        else
                        {
                            Navigator.showAlert(" ", BilingualStrings.paymentDone[Light.langId], Alert.FOREVER, AlertType.INFO);
                        }
                    }
                }
                if (command == Commands.payCommand)
                {
                    // Each auth entry's code and trn go to PayStore one by one. The follow-up
                    // loadRecords(0, -90, 0) then decides the screen: null gives the all-sent
                    // alert, and any rows replace the current screen with a CartForm.
                    node = responseElement.findElement("response/auth");
                    this.items = node.getChildren();
                    Hashtable param = null;
                    for (int i=0; i<this.items.size(); i++)
                    {
                        param  = ((XmlElement) this.items.elementAt(i)).getAttributes();
                        resultCode = Integer.parseInt((String) param.get("resultCode"));
                        trnId      = Integer.parseInt((String) param.get("trn"));
                        PayStore.loadRecords(-1, resultCode, trnId);
                    }
                    String[][] rows = PayStore.loadRecords(0, -90, 0);
                    if (rows==null)
                    {
                        Navigator.goBack();
                        Navigator.showAlert(" ", BilingualStrings.paymentsSent[Light.langId], Alert.FOREVER, AlertType.INFO);
                    }
                    else
                    {
                       Navigator.replaceScreen(new CartForm(rows));
                    }
                }
                // Entries are reported to PayStore as for payCommand, but the result codes never
                // change the outcome: the handler always goes back and reports the payments as
                // sent.
                if (command == Commands.payAllCommand)
                {
                    node = responseElement.findElement("response/auth");
                    this.items = node.getChildren();
                    Hashtable param = null;
                    for (int i=0; i<this.items.size(); i++)
                    {
                        param = ((XmlElement) this.items.elementAt(i)).getAttributes();
                        resultCode = Integer.parseInt((String) param.get("resultCode"));
                        trnId      = Integer.parseInt((String) param.get("trn"));
                        PayStore.loadRecords(-1, resultCode, trnId);
                    }
                    Navigator.goBack();
                    Navigator.showAlert(" ", BilingualStrings.paymentsSent[Light.langId], Alert.FOREVER, AlertType.INFO);
                }
                if (command == Commands.updateCommand)
                {
                   // Status updates come from response/status rather than response/auth; each
                   // entry is passed to PayStore before the list is rebuilt with loadRecords(1,
                   // 90, 0).
                   node = responseElement.findElement("response/status");
                   this.items = node.getChildren();
                   Hashtable param = null;
                   for (int i=0; i<this.items.size(); i++)
                   {
                       param = ((XmlElement) this.items.elementAt(i)).getAttributes();
                       resultCode = Integer.parseInt((String) param.get("resultCode"));
                       trnId = Integer.parseInt((String) param.get("trn"));
                       System.out.println("rezultCode "+resultCode);
                       System.out.println("trn "+trnId);
                       PayStore.loadRecords(-1, resultCode, trnId);
                   }
                    String[][] rows = PayStore.loadRecords(1, 90, 0);
                    Navigator.replaceScreen(new ItemsForm(rows));
                }
                // Confirming with yes reads nothing from the reply; it rebuilds the same ItemsForm
                // list and shows the sent alert over it.
                if (command == Commands.yesCommand)
                {
                    String[][] rows = PayStore.loadRecords(1, 90, 0);
                    Navigator.replaceScreen(new ItemsForm(rows));
                    Navigator.showAlert(" ", BilingualStrings.paymentsSent[Light.langId], Alert.FOREVER, AlertType.INFO);
                }
            }
///////////////////////////////////////////////////////////////////
// Get configuration data and settings
///////////////////////////////////////////////////////////////////
            if ("GET_CONFIG_2".equals(type))
            {
                // The config store is cleared first. Each provider element then fills the ten
                // static ConfigStore fields, and saveConfig records them before the next provider
                // overwrites them.
                ConfigStore.clearConfig();
                // get config
                node = responseElement.findElement("response/providers");
                this.items = node.getChildren();
                if (this.items.size() > 0)
                {
                    for (int i=0; i<this.items.size(); i++)
                    {
                        Hashtable param = ((XmlElement) this.items.elementAt(i)).getAttributes();
                        ConfigStore.providerId = (String) param.get("pid");
                        ConfigStore.providerName = (String) param.get("pname");
                        ConfigStore.category = (String) param.get("tid");
                        ConfigStore.commission = (String) param.get("cms");
                        ConfigStore.cancellable = (String) param.get("cnl");
                        ConfigStore.minSum = (String) param.get("minsum");
                        ConfigStore.maxSum = (String) param.get("maxsum");
                        ConfigStore.sorting = (String) param.get("sorting");
                        ConfigStore.minLength =  (String) param.get("lf");
                        ConfigStore.maxLength = (String) param.get("lt");
                        ConfigStore.saveConfig();
                    }
                }
                // These five single-value elements are read into fields first and copied into
                // BalanceStore, SysSettings and UserStore below.
                node = responseElement.findElement("response/balance");
                this.balance = node.getText();
                System.out.println("balance -> "+this.balance);
                System.out.println("------------------------------------------");
                node = responseElement.findElement("response/currency_usd");
                this.currencyUsd = node.getText();
                System.out.println("currency_usd -> "+this.currencyUsd);
                System.out.println("------------------------------------------");
                node = responseElement.findElement("response/isShortMessage");
                this.smsFlag = node.getText();
                System.out.println("isShortMessage -> "+this.smsFlag);
                System.out.println("------------------------------------------");
                node = responseElement.findElement("response/info/id_agent");
                this.agentId = node.getText();
                System.out.println("id_agent -> "+this.agentId);
                System.out.println("------------------------------------------");
                node = responseElement.findElement("response/info/name");
                this.agentName = node.getText();
                System.out.println("agent_name -> "+this.agentName);
                System.out.println("------------------------------------------");
                // Store the received values
                BalanceStore.currentBalance = this.balance;
                BalanceStore.usdRate = this.currencyUsd;
                SysSettings.messageCount = this.smsFlag;
                UserStore.agentId = this.agentId;
                UserStore.agentName = this.agentName;
                // The currency block is optional. Each child's id attribute, parsed as an int,
                // picks the rate it sets: ids 1 to 4 map to four BalanceStore fields, and any
                // other id is ignored. For example, a child with id "2" and text "3.5" sets
                // rurRate to "3.5".
                node = responseElement.findElement("response/currency");
                if (node!=null)
                {
                    this.items = node.getChildren();
                    if (node.getChildren().size() > 0)
                    {
                        for (int i=0; i<this.items.size(); i++)
                        {
                            XmlElement child = (XmlElement) this.items.elementAt(i);
                            Hashtable param = child.getAttributes();
                            String key   = (String) param.get("id");
                            String value = child.getText();
                            switch (Integer.parseInt(key))
                            {
                                case 1:
                                    BalanceStore.nbtUsdRate = value;
                                break;
                             case 2:
                                  BalanceStore.rurRate = value;
                                  break;
                                case 3:
                                    BalanceStore.webmoneyUsd = value;
                                    break;
                               case 4:
                                    BalanceStore.webmoneyRur = value;
                                    break;
                            }
                            System.out.println(param.get("id"));
                            System.out.println(child.getText());
                        }
                    }
                }
                // The balance is saved after the rates are set, so one save covers the balance,
                // the USD rate and any currency values from this reply.
                BalanceStore.saveBalance();
                // The command that started the request picks the follow-up screen. UserStore is
                // saved in each of the three handled cases; other commands save neither UserStore
                // nor a screen change.
                if (command == Commands.enterCommand || command == Commands.selectCommand)
                {
                    UserStore.save();
                    // Above zero new messages, the alert is attached to the new
                    // menu so that it returns there.
                    if(Integer.parseInt(SysSettings.messageCount) > 0)
                    {
                       MainMenu4 mainMenu4 = new MainMenu4();
                       Navigator.replaceScreen(mainMenu4);
                       Navigator.showAlertOn(BilingualStrings.attention[Light.langId],BilingualStrings.newMessageCount[Light.langId]+SysSettings.messageCount, Alert.FOREVER, AlertType.INFO, mainMenu4);
                    }
                    else
                    {
                        Navigator.replaceScreen(new MainMenu4());
                    }
                }
                else if (command == Commands.saveCommand)
                {
                    // Saving from the settings screen goes back before the alert appears.
                    UserStore.save();
                    Navigator.goBack();
                    
                    Navigator.showAlert(BilingualStrings.authParamsLabel[Light.langId], BilingualStrings.configObtained[Light.langId], 3000, AlertType.INFO);
                }
                else if (command == Commands.updateConfigurationCommand)
                {
                    UserStore.save();
                    // The current screen is put back on the display before the alert. The alert
                    // then shows "config obtained" and the message count on a second line.
                    Navigator.getDisplay().setCurrent(Navigator.currentScreen());
                    Navigator.showAlert(BilingualStrings.configLabel[Light.langId],BilingualStrings.configObtained[Light.langId]+"\n"+BilingualStrings.newMessageCount[Light.langId]+SysSettings.messageCount, 3000, AlertType.INFO);
                }
            }
////////////////////////////////////////////////////////
// Check current balance
////////////////////////////////////////////////////////
            if ("GET_BALANCE".equals(type))
            {
               // This branch repeats GET_CONFIG_2's balance, USD and currency handling, without
               // providers or agent info, and also saves the balance.
               node = responseElement.findElement("response/balance");
               this.balance = node.getText();
               System.out.println("balance -> "+this.balance);
               System.out.println("------------------------------------------");
               node = responseElement.findElement("response/currency_usd");
               this.currencyUsd = node.getText();
               System.out.println("currency_usd -> "+this.currencyUsd);
               System.out.println("------------------------------------------");
               node = responseElement.findElement("response/currency");
               if (node!=null)
               {
                    this.items = node.getChildren();
                    if (node.getChildren().size() > 0)
                    {
                        for (int i=0; i<this.items.size(); i++)
                        {
                            XmlElement child = (XmlElement) this.items.elementAt(i);
                            Hashtable param = child.getAttributes();
                            String key   = (String) param.get("id");
                            String value = child.getText();
                            switch (Integer.parseInt(key))
                            {
                                case 1:
                                    BalanceStore.nbtUsdRate = value;
                                break;
                             case 2:
                                  BalanceStore.rurRate = value;
                                  break;
                                case 3:
                                    BalanceStore.webmoneyUsd = value;
                                    break;
                               case 4:
                                    BalanceStore.webmoneyRur = value;
                                    break;
                            }
                            System.out.println(param.get("id"));
                            System.out.println(child.getText());
                        }
                    }
               }
               
               node = responseElement.findElement("response/isShortMessage");
               SysSettings.messageCount = node.getText();
               BalanceStore.currentBalance = this.balance;
               BalanceStore.usdRate = this.currencyUsd;
               BalanceStore.saveBalance();
               // PaymentInfoForm.shown picks which info screen receives the refreshed balance.
               if(PaymentInfoForm.shown)
               {
                  Navigator.showScreen(new PaymentInfoForm());   
               }
               else
               {
                   Navigator.showScreen(new AccountInfoForm());
               }
            }
        }
    }
}
