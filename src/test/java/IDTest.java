import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import util.ID;

/** Ids are primary keys: OrderSession asks for several within one millisecond. */
public class IDTest {

    @Test
    public void successiveIdsDiffer() {
        Set<String> ids = new HashSet<>();
        // 1000 calls in a tight loop. HashSet.add returns false on the first repeated id, which
        // fails the test.
        for (int i = 0; i < 1000; i++) assertTrue(ids.add(ID.getAddressId()));
    }
}
