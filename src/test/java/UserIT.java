/*
 * Takes one account through user.jsp in a fixed sequence, each step relying on the one before. It
 * inserts the account, then checks that duplicate and id-less inserts are refused. It then checks
 * the password before and after an update and after deletion.
 */
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

/** User accounts through user.javabean.UserData on user.jsp. */
public class UserIT {

    @BeforeClass
    public static void startServer() throws Exception {
        Server.start();
    }

    static String user(String query) throws Exception {
        return Server.page("user.jsp?command=" + query);
    }

    @Test
    public void insertUpdateCheckAndDelete() throws Exception {
        assertEquals("OK", user("insertUser&id=u1&name=Ann"));
        assertEquals("id : u1 已经存在", user("insertUser&id=u1&name=Ann"));
        assertEquals("id : null 新增失败", user("insertUser&name=Ann"));
        // The account was inserted without a password, so no password matches until the update
        // sets one.
        assertEquals("false", user("isMember&id=u1&password=secret"));
        assertEquals("OK", user("updateUser&id=u1&name=Anna&password=secret"));
        assertEquals("true", user("isMember&id=u1&password=secret"));
        assertEquals("false", user("isMember&id=u1&password=wrong"));
        assertEquals("false", user("isMember&id=u2&password=secret"));
        assertEquals("OK", user("deleteUser&id=u1"));
        assertEquals("false", user("isMember&id=u1&password=secret"));
    }
}
