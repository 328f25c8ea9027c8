/*
 * Adds trade offers to a list, drawing on the given random source.
 */
package unnamed;

import java.util.Random;

interface TradeProvider
{

    void addTrades(TradeList list, Random random);
}
