/*
 * Tests the console end to end over HTTP. Before any test it starts the host's RMI services on
 * localhost:2809 with a copy of the properties file, keeps remote references to the user, group
 * and configuration services, and serves the web application from embedded Jetty on a free port.
 * Each test posts forms through send as a browser would, checks fragments of the returned HTML,
 * and seeds or checks the host directly through the kept services. All tests share the host's data
 * and the properties file, so each test uses its own ids, and a test that changes the file
 * restores it in a finally block.
 */
package com.ibm.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.host.ConfigurationEJB;
import com.host.ConfigurationEJBHome;
import com.host.GroupServiceEJB;
import com.host.GroupServiceEJBHome;
import com.host.UserServiceEJB;
import com.host.UserServiceEJBHome;
import com.host.server.HostServer;
import com.ibm.gre.engine.util.ServiceLocator;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.rmi.Remote;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.Properties;

import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.listener.ContainerInitializer;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the jobs of the console as a browser does: the stand-in host in this JVM, and the web
 * application from src/main/webapp in embedded Jetty, joined by web.xml and struts-config.xml.
 */
public class ConsoleTest {

    /**
     * The host reads and writes this copy under target, so saves made in tests never touch
     * stubs/host.properties.
     */
    private static final Path PROPERTIES = Paths.get("target", "host-test.properties");

    private static Server server;

    /**
     * The port the system gave Jetty, set after the server starts; send builds every URL from it.
     */
    private static int port;

    /**
     * Remote references created once at start; tests use them to seed data and to check what a
     * page changed, without going through the web application.
     */
    private static UserServiceEJB users;

    private static GroupServiceEJB groups;

    private static ConfigurationEJB configuration;

    @BeforeClass
    public static void start() throws Exception {
        // Overwrites any copy left by an earlier run, so every run starts from the same
        // properties.
        Files.copy(Paths.get("stubs", "host.properties"), PROPERTIES,
                StandardCopyOption.REPLACE_EXISTING);
        // Starts the RMI registry on port 2809 and binds the service homes; the registry lives for
        // the rest of the JVM, since stop only stops Jetty.
        HostServer.start(PROPERTIES.toString());
        // The port "2809" and the names looked up below must match what HostServer binds, or the
        // lookups fail.
        ServiceLocator locator = ServiceLocator.getInstance("localhost", "2809");
        users = ((UserServiceEJBHome) locator.lookup("ejb/com/host/UserService")).create();
        groups = ((GroupServiceEJBHome) locator.lookup("ejb/com/host/GroupService")).create();
        configuration = ((ConfigurationEJBHome) locator.lookup("ejb/com/host/Configuration"))
                .create();

        // Port 0 lets the system pick a free port, which is read back once the server has started.
        server = new Server(new InetSocketAddress("localhost", 0));
        WebAppContext ctx = new WebAppContext("src/main/webapp", "/");
        // Limits Jetty's scan of container jars to the Struts jars, so their tag library
        // descriptors are found for the JSPs.
        ctx.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern",
                ".*/struts-[^/]*\\.jar$");
        // Registers the Jasper initializer so that the web application's JSPs can be compiled and
        // served.
        ctx.addEventListener(ContainerInitializer.asContextListener(new JettyJasperInitializer()));
        server.setHandler(ctx);
        server.start();
        // The connector binds only on start, so the real port can be read only at this point.
        port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    /** GETs the path, or POSTs the url-encoded form to it, and returns the page. */
    private static String send(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + port + "/" + path)
                .openConnection();
        // A null form makes a GET. Otherwise the caller's already url-encoded form is sent as a
        // UTF-8 POST body, so spaces must be written as "+", as in "Assign+to+a+new+group".
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Checked before reading, so a bad status fails with the path as its message; without
        // this, getInputStream would throw an IOException for codes of 400 and up.
        assertEquals(path, 200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void addGroup() throws Exception {
        // The handler routes on the button value; with Add it shows the add page even though
        // choice is empty.
        assertTrue(send("groupHandler.do", "button=Add&choice=").contains("Add a group"));
        String page = send("addGroup.do", "xtrGroupID=ag&groupName=Added");
        assertTrue(page.contains("<h1>Groups</h1>"));
        // No error page: the add and delete errors checked in this class all contain "could not".
        assertFalse(page.contains("could not"));
        assertEquals("Added", groups.getGroupByExtId("ag").getGroupName());
    }

    @Test
    public void deleteGroup() throws Exception {
        groups.addGroup("Doomed", "dg");
        String confirm = send("groupHandler.do", "button=Delete&choice=dg");
        assertTrue(confirm.contains("Delete group dg?"));
        // The confirm page carries the group's name in a field, so the Yes post can send it back
        // together with the id.
        assertTrue(confirm.contains("name=\"groupName\" value=\"Doomed\""));
        assertTrue(send("deleteGroup.do", "button=Yes&xtrGroupID=dg&groupName=Doomed")
                .contains("<h1>Groups</h1>"));
        assertNull(groups.getGroupByExtId("dg"));
    }

    @Test
    public void groupDetails() throws Exception {
        // Only the id from the xtID query parameter is checked; no group gd is added first.
        assertTrue(send("groupList.do?xtID=gd", null).contains("<h1>Group gd</h1>"));
    }

    @Test
    public void addUser() throws Exception {
        assertTrue(send("userHandler.do", "button=Add&choice=").contains("Add a user"));
        String page = send("addUser.do", "xtrUserID=au&userName=Ann&password=pw");
        assertTrue(page.contains("<h1>Users</h1>"));
        assertFalse(page.contains("could not"));
        assertEquals("Ann", users.getUserByExtId("au").getUserName());
    }

    @Test
    public void deleteUser() throws Exception {
        users.addUser("du", "du", "pw");
        assertTrue(send("userHandler.do", "button=Delete&choice=du").contains("Delete user du?"));
        String page = send("deleteUser.do", "button=Yes&xtrUserID=du&userName=du");
        assertTrue(page.contains("<h1>Users</h1>"));
        assertFalse(page.contains("could not"));
        assertNull(users.getUserByExtId("du"));
    }

    @Test
    public void userDetails() throws Exception {
        // Seeded directly through the host, so the details page has a membership to list.
        users.addUser("Dan", "ud", "pw");
        groups.addGroup("Readers", "udg");
        users.addUserToGroup("ud", "udg");
        String page = send("userList.do?xtID=ud", null);
        assertTrue(page.contains("<h1>User ud</h1>"));
        assertTrue(page.contains("Name: Dan"));
        assertTrue(page.contains("value=\"udg\""));
        // An unknown id still answers 200; the error appears in the page itself.
        assertTrue(send("userList.do?xtID=nobody", null).contains("The id could not be found"));
    }

    @Test
    public void assignUserToGroup() throws Exception {
        users.addUser("Eve", "ua", "pw");
        groups.addGroup("Writers", "uag");
        String choices = send("userGroup.do", "button=Assign+to+a+new+group&xtrUserID=ua");
        assertTrue(choices.contains("Assign user ua to a group"));
        // The choice page must offer uag, the group added just before.
        assertTrue(choices.contains("value=\"uag\""));
        assertTrue(send("addUserToGroup.do", "button=add&choice=uag&xtrUserID=ua")
                .contains("<h1>User ua</h1>"));
        // Add with no choice must show the error rather than add anything.
        assertTrue(send("addUserToGroup.do", "button=Add&xtrUserID=ua")
                .contains("The user could not be added to the group."));
        String page = send("addUserToGroup.do", "button=Add&choice=uag&xtrUserID=ua");
        assertTrue(page.contains("<h1>User ua</h1>"));
        assertTrue(page.contains("value=\"uag\""));
        assertEquals(1, users.getGroupsForUser("ua").size());
    }

    @Test
    public void removeUserFromGroup() throws Exception {
        users.addUser("Rob", "ur", "pw");
        groups.addGroup("Leavers", "urg");
        users.addUserToGroup("ur", "urg");
        String page = send("userGroup.do", "button=Remove+from+group&choice=urg&xtrUserID=ur");
        assertTrue(page.contains("<h1>User ur</h1>"));
        // The removed group's id must no longer appear as an option value on the user page.
        assertFalse(page.contains("value=\"urg\""));
        assertTrue(users.getGroupsForUser("ur").isEmpty());
    }

    @Test
    public void viewProperties() throws Exception {
        String page = send("viewProperties.do", null);
        // Expects the copied file to hold engine.server.name=localhost, host.on.update true and
        // host.allow.content.upload false. A true flag renders with checked="checked", while a
        // false one ends its tag right after value="on".
        assertTrue(page.contains("name=\"engineServerName\" value=\"localhost\""));
        assertTrue(page.contains("name=\"hostOnUpdate\" value=\"on\" checked=\"checked\""));
        assertTrue(page.contains("name=\"hostAllowContentUpload\" value=\"on\">"));
    }

    /** Saving changes the file, and a later view shows the saved values. */
    @Test
    public void saveProperties() throws Exception {
        // Read before the post and written back in finally, so later tests see the original file.
        Properties original = configuration.getProperties();
        try {
            // Only three fields are posted, so a flag that is not sent, such as hostOnUpdate, is
            // expected to be saved as "false".
            String page = send("saveProperties.do",
                    "hostBehavior=changed&engineServerName=localhost&hostAllowContentUpload=on");
            assertTrue(page.contains("The properties were saved."));
            Properties file = new Properties();
            // Reads the file itself rather than asking the host, so the check covers what was
            // actually written.
            try (InputStream in = Files.newInputStream(PROPERTIES)) {
                file.load(in);
            }
            assertEquals("changed", file.getProperty("hostBehavior"));
            assertEquals("true", file.getProperty("host.allow.content.upload"));
            assertEquals("false", file.getProperty("host.on.update"));
            String view = send("viewProperties.do", null);
            assertTrue(view.contains("name=\"hostBehavior\" value=\"changed\""));
            assertTrue(view.contains("name=\"hostAllowContentUpload\" value=\"on\" checked"));
            assertTrue(view.contains("name=\"hostOnUpdate\" value=\"on\">"));
        } finally {
            configuration.writePropertiesToFile(original);
        }
    }

    @Test
    public void cleanAndBrowseQueues() throws Exception {
        // buttongroup1 picks the job: 1 asks for cleaning and 2 for browsing, as the two messages
        // show.
        assertTrue(send("cleanQueues.do", "buttongroup1=1")
                .contains("The queues are being cleaned."));
        assertTrue(send("cleanQueues.do", "buttongroup1=2")
                .contains("The queues are being browsed."));
    }

    @Test
    public void startPS() throws Exception {
        String page = send("executePS.do",
                "hostName=h&accCntrMsk=3&suffSecDesc=true&taskName=t&startTime=now");
        // The engine makes the id with UUID.randomUUID, which gives 36 hex digits and hyphens;
        // (?s) lets ".*" span the page's line breaks, and the page serves as the assertion
        // message.
        assertTrue(page, page.matches("(?s).*The PS task started with id [0-9a-f-]{36}\\..*"));
    }

    @Test
    public void startPSWithoutLoginManagerName() throws Exception {
        Properties original = configuration.getProperties();
        // Only the clone is changed, so original stays intact for the restore in finally.
        Properties broken = (Properties) original.clone();
        broken.remove("loginmanager.jndi.name");
        configuration.writePropertiesToFile(broken);
        try {
            assertTrue(send("executePS.do", "hostName=h&taskName=t&startTime=now")
                    .contains("The PS task did not start"));
        } finally {
            configuration.writePropertiesToFile(original);
        }
    }

    @Test
    public void addingAnExistingIdShowsItsError() throws Exception {
        // Both ids exist before the posts, so each add must be refused with its error, and the
        // group must keep its first name.
        groups.addGroup("Twice", "eg");
        users.addUser("Twice", "eu", "pw");
        assertTrue(send("addGroup.do", "xtrGroupID=eg&groupName=Other")
                .contains("The group could not be added."));
        assertTrue(send("addUser.do", "xtrUserID=eu&userName=Other&password=pw")
                .contains("The user could not be added."));
        assertEquals("Twice", groups.getGroupByExtId("eg").getGroupName());
    }

    @Test
    public void failedDeletesShowTheirError() throws Exception {
        // Deleting an id that was never added must show the delete error.
        assertTrue(send("deleteUser.do", "button=Yes&xtrUserID=nobody&userName=nobody")
                .contains("The user could not be deleted."));
        users.addUser("Stays", "su", "pw");
        Registry registry = LocateRegistry.getRegistry("localhost", 2809);
        Remote home = registry.lookup("ejb/com/host/UserService");
        // With the home unbound, the delete is expected to show the host-failure message; the
        // test's own users reference was created at start and does not depend on the binding.
        registry.unbind("ejb/com/host/UserService");
        try {
            assertTrue(send("deleteUser.do", "button=Yes&xtrUserID=su&userName=su")
                    .contains("the request to the host failed"));
        } finally {
            // Rebinds the same home in finally so that later tests can still look the service up.
            registry.rebind("ejb/com/host/UserService", home);
        }
        assertNotNull(users.getUserByExtId("su"));
    }

    @Test
    public void answeringNoKeepsTheEntry() throws Exception {
        users.addUser("Kept", "ku", "pw");
        groups.addGroup("Kept", "kg");
        // The replies are not checked; the test only checks that the host still holds both
        // entries.
        send("deleteUser.do", "button=No&xtrUserID=ku&userName=ku");
        send("deleteGroup.do", "button=No&xtrGroupID=kg&groupName=Kept");
        assertNotNull(users.getUserByExtId("ku"));
        assertNotNull(groups.getGroupByExtId("kg"));
    }

    @Test
    public void viewingWithoutAGroupReturnsToTheGroupsPage() throws Exception {
        // A View with no chosen group must fall back to the groups page with its error.
        String page = send("groupHandler.do", "button=View&choice=");
        assertTrue(page.contains("<h1>Groups</h1>"));
        assertTrue(page.contains("The group could not be found or deleted."));
    }
}
